package evlara.agritelecom;

import java.nio.FloatBuffer;

// The "+1" over a cut fruit (y from the top): appears beside the fruit,
// rises and fades out in 1 s. Addscore1/2 keep x in their own static field
abstract class Addscore {

	public Texture texture;
	public float y;
	public boolean alphalock = false;
	private int width;
	private float halfWidth, halfHeight, alpha, tmp_y;
	private long timego;
	private float[] texCoords;
	private float[] colorData;
	private float[] vertex1, vertex2, vertex3, vertex4;

	public void setAddscore(int width, int height, float x, float y,
			Texture texture) {
		this.texture = texture;
		this.width = width;
		setX(x);
		this.y = y;
		halfWidth = width / 2.0f;
		halfHeight = height / 2.0f;
		texCoords = new float[] { 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f,
				1.0f, 1.0f, 1.0f, 1.0f, 0.0f };
		colorData = new float[] { 1.0f, 1.0f, 1.0f, 1.0f };
		vertex1 = new float[3];
		vertex2 = new float[3];
		vertex3 = new float[3];
		vertex4 = new float[3];
	}

	public void setalpha(float alpha) {
		this.alpha = alpha;
	}

	// side 1: right of fruitX, side 0: left of it
	public void move(long deltaTime, int side, float fruitX, float fruitY) {
		if (!alphalock) {
			alphalock = true;
			alpha = 1.0f;
			timego = 0;
			setX(side == 1 ? fruitX + width / 2.0f : fruitX - width / 2.0f);
			tmp_y = fruitY;
		}
		if (timego >= 1000) {
			return;
		}
		timego = Math.min(1000, timego + deltaTime);
		y = tmp_y - Globals.sy / 8.0f * timego / 1000f;
		alpha = 1.0f - timego / 1000f;
		publish();
	}

	// Callers read and write Addscore1.x / Addscore2.x, so x lives in the subclass
	protected abstract float getX();

	protected abstract void setX(float x);

	// Tells Globals.addscoreNx/addscoreNy where it is
	protected abstract void publish();

	public int render(FloatBuffer vertex, FloatBuffer texture) {
		float x = getX();
		float cy = Globals.sy - y;
		vertex1[0] = x - halfWidth;
		vertex1[1] = cy + halfHeight;
		vertex2[0] = x - halfWidth;
		vertex2[1] = cy - halfHeight;
		vertex3[0] = x + halfWidth;
		vertex3[1] = cy + halfHeight;
		vertex4[0] = x + halfWidth;
		vertex4[1] = cy - halfHeight;
		colorData[3] = alpha;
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
		texture.put(texCoords);
		return 1;
	}
}
