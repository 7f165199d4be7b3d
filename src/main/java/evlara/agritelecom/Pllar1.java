/*
 * Draws an unrotated pillar quad and animates it rising a quarter of the screen. Each change of x
 * or y goes to Globals through publishX and publishY, which subclasses override to write their own
 * fields. setPllar1 must run before any other call.
 */
package evlara.agritelecom;

import java.nio.FloatBuffer;

// A pillar under a platform; rises from below the screen with moveY. y is measured from the top
public class Pllar1 {

	public Texture texture;
	public float x, y;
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

	public void setPllar1(Texture texture, int width, int height, float x,
			float y, int nbFrames, long Timer) {
		this.texture = texture;
		halfWidth = width / 2.0f;
		halfHeight = height / 2.0f;
		alpha = 1.0f;
		colorData = new float[] { 1.0f, 1.0f, 1.0f, 1.0f };
		vertex1 = new float[3];
		vertex2 = new float[3];
		vertex3 = new float[3];
		vertex4 = new float[3];

		// The pillar is the left part of its bitmap
		float[] t = texture.getTexRegion(0, 0, Math.min(width, texture.width),
				Math.min(height, texture.height));
		// Clamping to the bitmap size keeps the region inside it: a 120-pixel-wide pillar on a
		// 480-pixel bitmap gets u1 = 0.25, and a wider pillar stretches the whole bitmap.
		texCoordsData = new float[] { t[0], t[1], t[0], t[3], t[2], t[1],
				t[0], t[3], t[2], t[3], t[2], t[1] };
		moveYlock = false;
		setPos(x);
		setPosY(y);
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
		// Placing the pillar re-arms moveY, so the next rise starts from this y.
		moveYlock = false;
		publishY();
	}

	// Where this pillar tells the others its place; Pllar2/4/5 use their own Globals
	protected void publishX() {
		Globals.pllar1x = x;
	}

	protected void publishY() {
		Globals.pllar1y = y;
	}

	// Rises by a quarter of the screen in Globals.totaltime ms
	public void moveY(long deltaTime) {
		if (!moveYlock) {
			moveYlock = true;
			targetY = y - Globals.sy / 4f;
			movedY = 0;
		}
		// Example: sy = 1600 and totaltime = 500 give 400 px in 500 ms, or 0.8 px per ms, so a 16
		// ms frame adds 12.8. Once the full distance is covered, y stays at targetY until reset or
		// setPosY re-arms the lock.
		movedY += (Globals.sy / 4f) / Globals.totaltime * deltaTime;
		if (movedY >= Globals.sy / 4f) {
			y = targetY;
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
		// y is measured from the top and GL pixels from the bottom, so the centre is flipped.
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
