/*
 * Draws the shadow as one unrotated quad over the whole texture. x is public so callers can move
 * it, while y stays where setShadow placed it. setpositionlock is cleared only here, by reset, and
 * is left for other code to set.
 */
package evlara.agritelecom;

import java.nio.FloatBuffer;

// The runner's shadow on the platform (y from the top)
public class Shadow {

	public Texture texture;
	public float x;
	public boolean setpositionlock = false;
	private float y;
	private float halfWidth, halfHeight, alpha;
	private float[] texCoords;
	private float[] colorData;
	private float[] vertex1, vertex2, vertex3, vertex4;

	public void setShadow(int width, int height, float x, float y,
			Texture texture) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		halfWidth = width / 2.0f;
		halfHeight = height / 2.0f;
		// Each vertex takes the matching bitmap corner, with v = 0 on the upper corners, so the
		// bitmap appears upright.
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

	// A new stage: the shadow may be placed again
	public void reset() {
		setpositionlock = false;
	}

	public int render(FloatBuffer vertex, FloatBuffer texture) {
		float cy = Globals.sy - y;
		vertex1[0] = x - halfWidth;
		vertex1[1] = cy + halfHeight;
		vertex2[0] = x - halfWidth;
		vertex2[1] = cy - halfHeight;
		vertex3[0] = x + halfWidth;
		vertex3[1] = cy + halfHeight;
		vertex4[0] = x + halfWidth;
		vertex4[1] = cy - halfHeight;
		// alpha stays 0 until setalpha is called, and every vertex carries it.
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
