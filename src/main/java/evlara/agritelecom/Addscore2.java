/*
 * Stores x in a static field shared by every instance; publish copies x and y into
 * Globals.addscore2x/addscore2y.
 */
package evlara.agritelecom;

// The "+1" over the cut right fruit
public class Addscore2 extends Addscore {

	public static float x;

	@Override
	protected float getX() {
		return x;
	}

	@Override
	protected void setX(float x) {
		Addscore2.x = x;
	}

	@Override
	protected void publish() {
		Globals.addscore2x = x;
		Globals.addscore2y = y;
	}
}
