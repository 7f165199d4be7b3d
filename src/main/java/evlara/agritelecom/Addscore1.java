/*
 * Stores x in a static field shared by every instance; publish copies x and y into
 * Globals.addscore1x/addscore1y.
 */
package evlara.agritelecom;

// The "+1" over the cut left fruit
public class Addscore1 extends Addscore {

	public static float x;

	@Override
	protected float getX() {
		return x;
	}

	@Override
	protected void setX(float x) {
		Addscore1.x = x;
	}

	@Override
	protected void publish() {
		Globals.addscore1x = x;
		Globals.addscore1y = y;
	}
}
