/*
 * Reads a simulator report from info.dat and takes its cycle count as the latency, but only when
 * the reported return value is 10, then formats that value as an attributes.set statement for the
 * given function.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class MicroBlazeReflectCSimLARA {
	public static String MicroBlazeReflectCSimLARAtoString(String function_name){
		
		File main=new File("main_wtiming.s");
		File source=new File("function.optim.s");
		File exe=new File("application");
		File file=new File("info.dat");
		// negative values flag a missing file or unparsable simulator output
		int latency=0;
		
		// The checks run in order, so the first missing file sets the code: -2, -5, -6 or -7.
		if(!main.isFile())
			latency=-2;
		else if(!source.isFile())
			latency=-5;
		else if(!exe.isFile())
			latency=-6;
		else if(!file.isFile())
			latency=-7;
		else{
			Scanner s = null;
			try {
				s = new Scanner(file);
				// The "\\Z" delimiter reads the whole file as one token; an empty file throws
				// NoSuchElementException, which gives -8.
				String content=s.useDelimiter("\\Z").next();
				int idx=content.indexOf("Simulation finished in");
				// The +23 skips the 22-character marker and its space, and the -1 drops the space
				// before "cycles", so "Simulation finished in 1234 cycles" yields "1234".
				String cycles=content.substring(idx+23, content.indexOf("cycles",idx)-1);
				idx=content.indexOf("Return value is:");
				int return_val=Integer.parseInt(content.substring(idx+17, content.indexOf(".",idx)));
				if(return_val==10)
				{
					latency=Integer.parseInt(cycles);
				}
				else
					latency=0;
			} catch (NumberFormatException e1) {
				latency=-8;
			} catch (StringIndexOutOfBoundsException | NoSuchElementException e2){
				latency=-8;
			} catch (FileNotFoundException e) {
			}
			finally {
				if (s != null)
					s.close();
			}
		}
		
		StringBuilder sb=new StringBuilder();
		// For name "f" and latency 1234 this yields attributes.set({function:{'f':{latency:
		// 1234,}}});
		sb.append("attributes.set({function:{'").append(function_name).append("':{")
		  .append("latency: ").append(latency).append(",").append("}}});");
		return sb.toString();
	}
}
