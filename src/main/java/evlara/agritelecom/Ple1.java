package evlara.agritelecom;

import java.nio.FloatBuffer;

// A platform; rises from below the screen with moveY. y is measured from the top
public class Ple1 {

	public Texture texture;
	public float x, y;
	public float width;
	private int height;
	private float halfWidth;
	private float halfHeight;
	private float[] texCoordsData;
	private float[] colorData;
	private float[] vertex1;
	private float[] vertex2;
	private float[] vertex3;
	private float[] vertex4;
	private float alpha;
	private boolean moveYlock = false;
	private float targetY;
	private float movedY;

	public void setPle(Texture texture, float width, int height, float x,
			float y, int nbFrames, long Timer) {
		this.texture = texture;
		alpha = 1.0f;
		colorData = new float[] { 1.0f, 1.0f, 1.0f, 1.0f };
		vertex1 = new float[3];
		vertex2 = new float[3];
		vertex3 = new float[3];
		vertex4 = new float[3];
		update(width, height);
		moveYlock = false;
		setPos(x);
		setPosY(y);
	}

	// New drawn size; shows the left part of the platform bitmap, as wide as the platform
	public void update(float width, int height) {
		this.width = width;
		this.height = height;
		halfWidth = width / 2.0f;
		halfHeight = height / 2.0f;
		float u1 = Math.min(width, texture.width) / texture.width;
		texCoordsData = new float[] { 0.0f, 0.0f, 0.0f, 1.0f, u1, 0.0f,
				0.0f, 1.0f, u1, 1.0f, u1, 0.0f };
	}

	// After a rewarded video: takes the new width, keeping the left edge in place
	public void reward() {
		float left = x - halfWidth;
		update(width, height);
		setPos(left + halfWidth);
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public void setPos(float x) {
		this.x = x;
		publishX();
	}

	public void setPosY(float y) {
		this.y = y;
		moveYlock = false;
		publishY();
	}

	// Where this platform tells the others its place; Ple2 uses its own Globals
	protected void publishX() {
		Globals.ple1x = x;
	}

	protected void publishY() {
		Globals.ple1y = y;
	}

	// Rises by a quarter of the screen in Globals.totaltime ms, then the next platform is ready
	public void moveY(long deltaTime) {
		if (!moveYlock) {
			moveYlock = true;
			targetY = y - Globals.sy / 4f;
			movedY = 0;
		}
		movedY += (Globals.sy / 4f) / Globals.totaltime * deltaTime;
		if (movedY >= Globals.sy / 4f) {
			y = targetY;
			Globals.game_state = 2;
		} else {
			y = targetY + Globals.sy / 4f - movedY;
		}
		publishY();
	}

	public void reset() {
		moveYlock = false;
	}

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

		texture.put(texCoordsData);
		return 1;
	}
}
