/*
 * Draws the centre score as one frame of a pre-rendered bitmap and plays a short grow animation
 * when the logic thread raises score1go or score2go. render starts the animation, steps it by
 * wall-clock time and clears the request flags when it ends. setScore and setFrameData must run
 * first.
 */
package evlara.agritelecom;

import java.nio.FloatBuffer;

// The score in the middle of the screen (y from the top). Its bitmap holds
// frame 0 "Hold & UnHold", frames 1..5 real_score+1 growing, 6..10 real_score+2 growing.
public class Score {

	public Texture texture;
	// update: the logic thread redrew the bitmap (the renderer uploads it);
	// score1go/score2go: a runner cut the first/second fruit
	public static boolean update = false, score1go = false, score2go = false,
			intial_score1go = false, intial_score2go = false,
			increase_one = false, increase_two = false;
	private float x, y;
	/**
	 * firstFrame is 1 or 6, the first frame of the running animation.
	 */
	private int width, height, nbFrames, curFrame = 0, firstFrame;
	private float halfWidth, halfHeight, alpha;
	private long Timer, startTime;
	private boolean playing = false;
	private float[][] frameTexCoordsData;
	private float[] colorData;
	private float[] vertex1, vertex2, vertex3, vertex4;

	public void setScore(Texture texture, int width, int height, float x,
			float y, int nbFrames, long Timer) {
		this.texture = texture;
		this.width = width;
		this.height = height;
		this.nbFrames = nbFrames;
		// At least 1 ms per frame, so the frame index in render never divides by zero.
		this.Timer = Math.max(1, Timer);
		this.x = x;
		this.y = y;
		halfWidth = width / 2.0f;
		halfHeight = height / 2.0f;
		frameTexCoordsData = new float[nbFrames][12];
		colorData = new float[] { 1.0f, 1.0f, 1.0f, 1.0f };
		vertex1 = new float[3];
		vertex2 = new float[3];
		vertex3 = new float[3];
		vertex4 = new float[3];
		if (curFrame >= nbFrames) {
			curFrame = 0;
		}
	}

	public void setFrameData(int n, int x, int y) {
		float[] t = texture.getTexRegion(x, y, width, height);
		frameTexCoordsData[n] = new float[] { t[0], t[1], t[0], t[3], t[2],
				t[1], t[0], t[3], t[2], t[3], t[2], t[1] };
	}

	/**
	 * A direct frame choice stops any running animation, so render does not overwrite it.
	 */
	public void setFrame(int frame) {
		curFrame = frame;
		playing = false;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	// The drawn size (the frames keep their size in the bitmap)
	public void updateDimension(int width, int height) {
		halfWidth = width / 2.0f;
		halfHeight = height / 2.0f;
	}

	public int render(FloatBuffer vertex, FloatBuffer texture) {
		long now = System.currentTimeMillis();
		// The second-fruit animation has priority and also marks the first as started, so a
		// pending score1go does not start another animation afterwards.
		if (score2go && !intial_score2go) {
			intial_score2go = true;
			intial_score1go = true;
			firstFrame = 6;
			startTime = now;
			playing = true;
		} else if (score1go && !intial_score1go) {
			intial_score1go = true;
			firstFrame = 1;
			startTime = now;
			playing = true;
		}
		if (playing) {
			// Example: Timer 50 and 130 ms elapsed give n = 2, so curFrame is 3 for score1go or 8
			// for score2go; from 200 ms on, n holds at 4.
			int n = (int) ((now - startTime) / Timer);
			if (n >= 4) {
				n = 4;
				playing = false;
				score1go = false;
				increase_one = false;
				// The intial flags stay set here, so the same animation does not start again until
				// other code clears them.
				if (firstFrame == 6) {
					score2go = false;
					increase_two = false;
				}
			}
			curFrame = firstFrame + n;
		}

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
		texture.put(frameTexCoordsData[curFrame]);
		return 1;
	}
}
