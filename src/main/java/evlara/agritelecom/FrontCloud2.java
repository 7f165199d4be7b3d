package evlara.agritelecom;

// The other band of near clouds, like FrontCloud1; its place goes to Globals.frontcloud2x
public class FrontCloud2 extends FrontCloud1 {

	@Override
	protected void publishX(float x) {
		Globals.frontcloud2x = x;
	}
}
