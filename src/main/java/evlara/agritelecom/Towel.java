package evlara.agritelecom;

import java.nio.FloatBuffer;

// The runner's scarf, drawn over the runner (y from the bottom, like the runner's).
// The runners choose its frames and, when falling, its angle (the statics).
public class Towel {

	public Texture texture;
	public static float x, y;
	public static int curFrame = 0, startframe = 0, stopframe = 9;
	public static long Timer = 25, animTimer = 0;
	public static double deadgoc = 0;
	public static boolean frontfootdead = false, backfootdead = false;
	private int width, height, nbFrames;
	private float halfWidth, halfHeight, alpha;
	private float frontfoot, backfoot;
	private int mode = 0; // 0 normal, 1 jump, 2 dead
	private double goc = 0;
	private float[][] frameTexCoordsData;
	private float[] colorData;
	private float[] vertex1, vertex2, vertex3, vertex4;

	public void setTowel(Texture texture, int width, int height, float x,
			float y, int nbFrames) {
		this.texture = texture;
		this.width = width;
		this.height = height;
		this.nbFrames = nbFrames;
		halfWidth = width / 2.0f;
		halfHeight = height / 2.0f;
		// the feet the runner turns around when falling (as in Ninja)
		frontfoot = (halfWidth * (Globals.run_width / 2 - Globals.run_right))
				/ (Globals.run_width / 2);
		backfoot = -(halfWidth * (Globals.run_width / 2 - Globals.run_left))
				/ (Globals.run_width / 2);
		Towel.x = x;
		if (y < Globals.sy / 2) {
			Towel.y = y;
		} else {
			Towel.y = Globals.sy - y;
		}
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

	public void setFrame(int frame) {
		curFrame = frame;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public void move(long deltaTime) {
		mode = 0;
		animate(deltaTime);
	}

	// Follows the runner through the air, turning like Ninja and Panda do
	public void jump(long deltaTime) {
		if (mode != 1) {
			mode = 1;
			goc = 0;
		} else if (Globals.ninja_type == 1 || Globals.ninja_type == 2) {
			goc = Math.max(-2 * Math.PI, goc - deltaTime * (Math.PI / 300));
		}
		x = Globals.ninjaX;
		y = Globals.ninjaY;
		animate(deltaTime);
	}

	// Falls with the runner: turned by deadgoc around its front or back foot
	public void dead(long deltaTime) {
		mode = 2;
		animate(deltaTime);
	}

	private void animate(long deltaTime) {
		if (curFrame < startframe || curFrame > stopframe) {
			curFrame = startframe;
		}
		animTimer -= deltaTime;
		if (animTimer <= 0) {
			animTimer = Timer;
			if (curFrame < stopframe) {
				curFrame++;
			} else {
				curFrame = startframe;
			}
		}
	}

	// Puts a corner (vx, vy) of the quad turned by goc around (px, py)
	private void corner(float[] v, float vx, float vy, double goc, float px,
			float py) {
		double cos = Math.cos(goc), sin = Math.sin(goc);
		v[0] = (float) ((vx - px) * cos - (vy - py) * sin + px) + x;
		v[1] = (float) ((vx - px) * sin + (vy - py) * cos + py) + y;
	}

	public int render(FloatBuffer vertex, FloatBuffer texture) {
		double angle = 0;
		float px = 0;
		if (mode == 1) {
			angle = goc;
		} else if (mode == 2) {
			angle = deadgoc;
			px = frontfootdead ? frontfoot : backfoot;
		}
		corner(vertex1, -halfWidth, halfHeight, angle, px, -halfHeight);
		corner(vertex2, -halfWidth, -halfHeight, angle, px, -halfHeight);
		corner(vertex3, halfWidth, halfHeight, angle, px, -halfHeight);
		corner(vertex4, halfWidth, -halfHeight, angle, px, -halfHeight);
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
		int frame = curFrame;
		if (frame < 0 || frame >= nbFrames) {
			frame = 0;
		}
		texture.put(frameTexCoordsData[frame]);
		return 1;
	}
}
