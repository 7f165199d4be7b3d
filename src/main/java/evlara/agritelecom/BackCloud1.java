package evlara.agritelecom;

// A band of far clouds: crosses the screen in 120 s. Its place goes to Globals.backcloud1x
public class BackCloud1 extends Cloud {

	public BackCloud1() {
		super(120000f);
	}

	public void setBackCloud(int width, int height, float x, float y,
			Texture texture) {
		setCloud(width, height, x, y, texture);
	}

	@Override
	protected void publishX(float x) {
		Globals.backcloud1x = x;
	}
}
