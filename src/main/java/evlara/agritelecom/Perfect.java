/*
 * Spins a sprite quad one full turn about its centre while fading it from opaque to clear over one
 * second of summed frame time, then signals the end by clearing Globals.perfectlock and setting
 * increase. turnaround advances the spin; render writes the turned quad into the caller's buffers.
 */
package evlara.agritelecom;

import java.nio.FloatBuffer;

// The "ok..!!" of a perfect landing (y from the bottom): turns once around
// its centre while fading out in 1 s
public class Perfect {

	public Texture texture;
	public float x, y;
	public int width, height;
	public boolean increase = false;
	private float halfWidth, halfHeight, alpha;
	private long timego;
	private double goc = 0;
	private boolean turnlock = false;
	private float[] texCoords;
	private float[] colorData;
	private float[] vertex1, vertex2, vertex3, vertex4;

	public void setPerfect(int width, int height, float x, float y,
			Texture texture) {
		this.texture = texture;
		this.width = width;
		this.height = height;
		this.x = x;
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

	// Called while Globals.perfectlock; the logic thread sets increase = false to start it
	public void turnaround(long deltaTime) {
		// A turn starts only when idle and not yet marked finished; setting increase at the end
		// keeps a finished turn from starting again until increase is cleared.
		if (!increase && !turnlock) {
			turnlock = true;
			timego = 0;
			goc = 0;
			alpha = 1.0f;
		}
		if (!turnlock) {
			Globals.perfectlock = false;
			return;
		}
		timego = Math.min(1000, timego + deltaTime);
		// Example: 250 ms in gives goc = π/2 and alpha = 0.75; clamping timego to 1000 keeps the
		// last step from passing a full turn.
		goc = 2 * Math.PI * timego / 1000.0;
		alpha = 1.0f - timego / 1000f;
		if (timego >= 1000) {
			turnlock = false;
			goc = 0;
			alpha = 0.0f;
			increase = true;
			Globals.perfectlock = false;
		}
	}

	public int render(FloatBuffer vertex, FloatBuffer texture) {
		float cos = (float) Math.cos(goc);
		float sin = (float) Math.sin(goc);
		// Each corner is the centre plus its half-size offset turned counter-clockwise by goc; at
		// goc = 0, vertex1 is the top-left corner with y pointing up.
		vertex1[0] = x - halfWidth * cos - halfHeight * sin;
		vertex1[1] = y - halfWidth * sin + halfHeight * cos;
		vertex2[0] = x - halfWidth * cos + halfHeight * sin;
		vertex2[1] = y - halfWidth * sin - halfHeight * cos;
		vertex3[0] = x + halfWidth * cos - halfHeight * sin;
		vertex3[1] = y + halfWidth * sin + halfHeight * cos;
		vertex4[0] = x + halfWidth * cos + halfHeight * sin;
		vertex4[1] = y + halfWidth * sin - halfHeight * cos;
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
