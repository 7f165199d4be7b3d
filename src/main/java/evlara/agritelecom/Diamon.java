package evlara.agritelecom;

import java.nio.FloatBuffer;

// The diamond above the jump (y from the bottom of the screen). Once picked up
// it sparkles and flies to the fruit/diamond counter at the top right, fading out.
public class Diamon {

	public Texture texture;
	public float x, y;
	private int width, height, nbFrames, curFrame = 0;
	private float halfWidth, halfHeight, alpha;
	private long Timer, animTimer, flytime;
	private float startX, startY;
	private boolean flylock = false;
	private float[][] frameTexCoordsData;
	private float[] colorData;
	private float[] vertex1, vertex2, vertex3, vertex4;
	private static final long FLYTIME = 600;

	public void setDiamon(Texture texture, int width, int height, float x,
			float y, int nbFrames, long Timer) {
		this.texture = texture;
		this.width = width;
		this.height = height;
		this.nbFrames = nbFrames;
		this.Timer = Timer;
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

	// The logic thread sets frame 0 while the diamond is not picked up:
	// the next pick-up starts a new flight
	public void setFrame(int frame) {
		curFrame = frame;
		flylock = false;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	// Called while Globals.diamonlock (picked up)
	public void move(long deltaTime) {
		if (!flylock) {
			flylock = true;
			flytime = 0;
			animTimer = Timer;
			startX = x;
			startY = y;
			alpha = 1.0f;
		}
		if (flytime >= FLYTIME) {
			return;
		}
		flytime += deltaTime;
		animTimer -= deltaTime;
		if (animTimer <= 0) {
			animTimer = Timer;
			if (curFrame < nbFrames - 1) {
				curFrame++;
			} else {
				curFrame = 0;
			}
		}
		float k = Math.min(1.0f, flytime / (float) FLYTIME);
		x = startX + (Globals.sx - Globals.diamon_fruit_width * 3 / 5f - startX) * k;
		y = startY + (Globals.sy - Globals.diamon_fruit_height / 2f - startY) * k;
		alpha = 1.0f - k;
		if (flytime >= FLYTIME) {
			// arrived: parked off the screen until the next stage places it
			x = Globals.sx * 2;
			alpha = 1.0f;
		}
	}

	public int render(FloatBuffer vertex, FloatBuffer texture) {
		vertex1[0] = x - halfWidth;
		vertex1[1] = y + halfHeight;
		vertex2[0] = x - halfWidth;
		vertex2[1] = y - halfHeight;
		vertex3[0] = x + halfWidth;
		vertex3[1] = y + halfHeight;
		vertex4[0] = x + halfWidth;
		vertex4[1] = y - halfHeight;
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
