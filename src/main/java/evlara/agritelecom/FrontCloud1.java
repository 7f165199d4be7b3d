package evlara.agritelecom;

// A band of near clouds: crosses the screen in 60 s. Its place goes to Globals.frontcloud1x
public class FrontCloud1 extends Cloud {

	public FrontCloud1() {
		super(60000f);
	}

	public void setFrontCloud(int width, int height, float x, float y,
			Texture texture) {
		setCloud(width, height, x, y, texture);
	}

	@Override
	protected void publishX(float x) {
		Globals.frontcloud1x = x;
	}
}
