package evlara.agritelecom;

// The other platform, like Ple1; its place goes to Globals.ple2x/ple2y
public class Ple2 extends Ple1 {

	@Override
	protected void publishX() {
		Globals.ple2x = x;
	}

	@Override
	protected void publishY() {
		Globals.ple2y = y;
	}
}
