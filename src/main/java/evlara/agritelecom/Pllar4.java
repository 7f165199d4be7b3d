package evlara.agritelecom;

// Another pillar like Pllar1; its place goes to Globals.pllar4x/pllar4y
public class Pllar4 extends Pllar1 {

	@Override
	protected void publishX() {
		Globals.pllar4x = x;
	}

	@Override
	protected void publishY() {
		Globals.pllar4y = y;
	}
}
