package evlara.agritelecom;

import java.nio.FloatBuffer;

// A band of clouds drifting right; two of them tile the sky. y is measured from the top.
// FrontCloud1/2 and BackCloud1/2 differ only in speed and in their Globals
abstract class Cloud {

	public Texture texture;
	private float x, y;
	private int width;
	private float halfWidth;
	private float halfHeight;
	private float[] texCoordsData;
	private float[] colorData;
	private float[] vertex1;
	private float[] vertex2;
	private float[] vertex3;
	private float[] vertex4;
	// ms to cross the screen width
	private final float crossTime;

	protected Cloud(float crossTime) {
		this.crossTime = crossTime;
	}

	protected void setCloud(int width, int height, float x, float y,
			Texture texture) {
		this.texture = texture;
		this.width = width;
		this.x = x;
		this.y = y;
		halfWidth = width / 2.0f;
		halfHeight = height / 2.0f;
		colorData = new float[] { 1.0f, 1.0f, 1.0f, 1.0f };
		vertex1 = new float[3];
		vertex2 = new float[3];
		vertex3 = new float[3];
		vertex4 = new float[3];
		// The clouds lie in the bottom part of the bitmap
		int h = Math.min(height, texture.height);
		float[] t = texture.getTexRegion(0, texture.height - h, texture.width, h);
		texCoordsData = new float[] { t[0], t[1], t[0], t[3], t[2], t[1],
				t[0], t[3], t[2], t[3], t[2], t[1] };
		publishX(x);
	}

	// Crosses the screen width in crossTime ms; once off the right side it goes back behind the other cloud
	public void move(long deltaTime) {
		x += Globals.sx / crossTime * deltaTime;
		if (x - halfWidth >= Globals.sx) {
			x -= 2 * width;
		}
		publishX(x);
	}

	// Each cloud keeps its own Globals.*cloudNx
	protected abstract void publishX(float x);

	public int render(FloatBuffer vertex, FloatBuffer texture) {
		float cx = x;
		float cy = Globals.sy - y;
		vertex1[0] = cx - halfWidth;
		vertex1[1] = cy + halfHeight;
		vertex2[0] = cx - halfWidth;
		vertex2[1] = cy - halfHeight;
		vertex3[0] = cx + halfWidth;
		vertex3[1] = cy + halfHeight;
		vertex4[0] = cx + halfWidth;
		vertex4[1] = cy - halfHeight;

		vertex.put(vertex1);
		vertex.put(colorData);
		vertex.put(vertex2);
		vertex.put(colorData);
		vertex.put(vertex3);
		vertex.put(colorData);
		vertex.put(vertex2);
		vertex.put(colorData);
		vertex.put(vertex4);
		vertex.put(colorData);
		vertex.put(vertex3);
		vertex.put(colorData);

		texture.put(texCoordsData);
		return 1;
	}
}
