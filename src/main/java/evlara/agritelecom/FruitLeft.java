package evlara.agritelecom;

import java.nio.FloatBuffer;

// The fruit on the left of the tree (y from the top of the screen).
// Once cut it falls, plays its 5 cut frames and fades out.
public class FruitLeft {

	public Texture texture;
	public float x, y;
	private int width, height, nbFrames, curFrame = 0;
	private float halfWidth, halfHeight, alpha;
	private long Timer;
	private float[][] frameTexCoordsData;
	private float[] colorData;
	private float[] vertex1, vertex2, vertex3, vertex4;

	public void setFruit(Texture texture, int width, int height, float x,
			float y, int nbFrames, long Timer) {
		this.texture = texture;
		this.width = width;
		this.height = height;
		this.nbFrames = nbFrames;
		this.Timer = Math.max(1, Timer);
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
		alpha = 1.0f;
		// back from a pause the fruit stays where it was
		if (Globals.resume) {
			restorePos();
		} else {
			setPos(x, y);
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

	public void setPos(float x, float y) {
		this.x = x;
		this.y = y;
		publishPos();
	}

	// Each fruit keeps its place in its own Globals (FruitRight: fruit2x/fruit2y)
	protected void publishPos() {
		Globals.fruit1x = x;
		Globals.fruit1y = y;
	}

	protected void restorePos() {
		setPos(Globals.fruit1x, Globals.fruit1y);
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	// Called while Globals.fruit1: falls with gravity, opens, fades out in 1 s
	public void move(long deltaTime) {
		if (!Globals.fruit1timelock) {
			Globals.fruit1timelock = true;
			Globals.fruit1timego = 0;
			Globals.fruit1tmp_y = y;
		}
		Globals.fruit1timego += deltaTime;
		fall(Globals.fruit1timego, Globals.fruit1tmp_y);
	}

	// timego ms after the cut, having started at tmp_y
	protected void fall(long timego, float tmp_y) {
		long time = Math.min(timego, 1000);
		curFrame = (int) Math.min(nbFrames - 1, time / Timer);
		y = tmp_y + Globals.sy * time * time / 1000000f;
		alpha = 1.0f - time / 1000f;
		publishPos();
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
