/*
 * Tests the latency statement built for function f. run writes the first few NAMES files, with
 * only info.dat getting content, and clean deletes them after each test, so the number of files
 * decides which code appears.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

public class MicroBlazeReflectCSimLARATest {
	/**
	 * The order matters because run writes only a prefix, so run(2, ...) leaves application and
	 * info.dat absent.
	 */
	static final String[] NAMES={"main_wtiming.s","function.optim.s","application","info.dat"};

	static String run(int files, String info) throws Exception {
		for(int i=0;i<files;i++)
			Files.write(new File(NAMES[i]).toPath(), (i==3 ? info : "").getBytes());
		return MicroBlazeReflectCSimLARA.MicroBlazeReflectCSimLARAtoString("f");
	}

	static String latency(String n){
		return "attributes.set({function:{'f':{latency: "+n+",}}});";
	}

	@After
	public void clean(){
		for(String n : NAMES)
			new File(n).delete();
	}

	@Test
	public void readsLatency() throws Exception {
		assertEquals(latency("1234"), run(4, "Simulation finished in 1234 cycles\nReturn value is: 10.\n"));
	}

	@Test
	public void flagsMissingFilesAndBadOutput() throws Exception {
		String[] codes={"-2","-5","-6","-7"};
		// Pass i creates i files: i=0 expects -2, and i=3, lacking only info.dat, expects -7.
		for(int i=0;i<4;i++){
			assertEquals(latency(codes[i]), run(i, ""));
			// run never deletes files, so without this the next pass would find leftovers.
			clean();
		}
		assertEquals(latency("-8"), run(4, "no simulator lines"));
		assertEquals(latency("-8"), run(4, ""));
		// Return value 3 is expected to give latency 0 rather than 1234.
		assertEquals(latency("0"), run(4, "Simulation finished in 1234 cycles\nReturn value is: 3.\n"));
	}
}
