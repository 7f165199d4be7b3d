/*
 * Draws one frame of a multi-frame pillar quad whose x is static, so all instances share it, and
 * mirrors each x change into Globals.pllar3x. setpeedmoveXwidthdistance slides it left once to a
 * target that becomes its new home. move then bounces it between home and the stop chosen by
 * Globals.game_mark.
 */
package evlara.agritelecom;

import java.nio.FloatBuffer;

// The pillar with the tree: slides in from the right, then moves between its home and the stop. y is measured from the top
public class Pllar3 {

	public Texture texture;
	public static float x;
	public float y;
	public float width;
	private float halfWidth;
	private float halfHeight;
	private float[][] frameTexCoordsData;
	private float[] colorData;
	private float[] vertex1;
	private float[] vertex2;
	private float[] vertex3;
	private float[] vertex4;
	private int curFrame = 0;
	private float alpha;
	/**
	 * Left turning point for move, set by setPos and by the end of a slide.
	 */
	private float homeX;
	private boolean moveXlock = false;
	private float startX;
	private float speedX;

	public void setPllar3(Texture texture, float width, int height, float x,
			float y, int nbFrames, long Timer) {
		this.texture = texture;
		this.y = y;
		halfHeight = height / 2.0f;
		alpha = 1.0f;
		colorData = new float[] { 1.0f, 1.0f, 1.0f, 1.0f };
		vertex1 = new float[3];
		vertex2 = new float[3];
		vertex3 = new float[3];
		vertex4 = new float[3];
		frameTexCoordsData = new float[nbFrames][12];
		curFrame = 0;
		moveXlock = false;
		update(width);
		setPos(x);
		Globals.pllar3y = y;
	}

	// Frame n is the region texX..texX+width, full texture height
	public void setFrameData(int n, int texX, int texY, float width) {
		float u0 = (float) texX / texture.width;
		float u1 = (texX + width) / texture.width;
		float v0 = (float) texY / texture.height;
		// v1 is fixed at 1, so each frame runs from texY down to the bitmap's bottom edge,
		// whatever the quad's height.
		float v1 = 1.0f;
		frameTexCoordsData[n] = new float[] { u0, v0, u0, v1, u1, v0, u0, v1,
				u1, v1, u1, v0 };
	}

	public void setFrame(int frame) {
		curFrame = frame;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	// New drawn width
	public void update(float width) {
		this.width = width;
		halfWidth = width / 2.0f;
	}

	public void setPos(float x) {
		Pllar3.x = x;
		homeX = x;
		Globals.pllar3x = x;
	}

	public void reset() {
		moveXlock = false;
	}

	// Slides left to targetX in Globals.totaltime ms, then the pillar is in place (game_state 5)
	public void setpeedmoveXwidthdistance(long deltaTime, float targetX) {
		if (!moveXlock) {
			moveXlock = true;
			startX = x;
			// Example: sliding from 1000 to 400 with totaltime 500 gives 1.2 px per ms, so a 16 ms
			// frame moves 19.2 px. An equal start and target ends on the first call.
			speedX = (startX - targetX) / Globals.totaltime;
		}
		x -= speedX * deltaTime;
		// Arrival is judged by distance covered, then x snaps to the target. The lock stays set,
		// so reset is needed before another slide.
		if (Math.abs(x - startX) >= Math.abs(targetX - startX)) {
			x = targetX;
			homeX = targetX;
			Globals.game_state = 5;
		}
		Globals.pllar3x = x;
	}

	// During play: moves at Globals.speed_pllar3 between its home and the stop, turning at each end
	public void move(long deltaTime) {
		float stop = Globals.game_mark == 1 ? Globals.game_mark_1_stop
				: Globals.game_mark_2_stop;
		x += Globals.speed_pllar3 * deltaTime;
		// Example: stop 900, halfWidth 50, x 845 and speed 0.5 over 20 ms give x 855. Its right
		// edge, 905, passes the stop, so x becomes 850 and the shared speed turns negative. The
		// home check runs second and wins if both apply.
		if (x + halfWidth > stop) {
			x = stop - halfWidth;
			Globals.speed_pllar3 = -Math.abs(Globals.speed_pllar3);
		}
		if (x < homeX) {
			x = homeX;
			Globals.speed_pllar3 = Math.abs(Globals.speed_pllar3);
		}
		Globals.pllar3x = x;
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

		texture.put(frameTexCoordsData[curFrame]);
		return 1;
	}
}
