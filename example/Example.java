// Stands in for the LARA interpreter: prints the statement for the function named by the first argument.
public class Example {
	public static void main(String[] args){
		// Needs at least one argument; with none, args[0] throws.
		System.out.println(MicroBlazeReflectCSimLARA.MicroBlazeReflectCSimLARAtoString(args[0]));
	}
}
