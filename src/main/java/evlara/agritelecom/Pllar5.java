package evlara.agritelecom;

// Another pillar like Pllar1; its place goes to Globals.pllar5x/pllar5y
public class Pllar5 extends Pllar1 {

	@Override
	protected void publishX() {
		Globals.pllar5x = x;
	}

	@Override
	protected void publishY() {
		Globals.pllar5y = y;
	}
}
