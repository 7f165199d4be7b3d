package evlara.agritelecom;

// A coloured rectangle kept by RectStore: position, size and colour (0..255)
public class Rect {
	public float x, y, w, h;
	public int r, g, b, a;

	public Rect(float x, float y, float w, float h, int r, int g, int b, int a) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}
}
