package evlara.agritelecom;

// The other band of far clouds, like BackCloud1; its place goes to Globals.backcloud2x
public class BackCloud2 extends BackCloud1 {

	@Override
	protected void publishX(float x) {
		Globals.backcloud2x = x;
	}
}
