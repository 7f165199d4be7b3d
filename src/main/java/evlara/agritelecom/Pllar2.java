package evlara.agritelecom;

// Another pillar like Pllar1; its place goes to Globals.pllar2x/pllar2y
public class Pllar2 extends Pllar1 {

	@Override
	protected void publishX() {
		Globals.pllar2x = x;
	}

	@Override
	protected void publishY() {
		Globals.pllar2y = y;
	}
}
