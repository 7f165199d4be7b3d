/*
 * Draws the fruit and diamond counter as one fixed frame of a pre-rendered bitmap, with no
 * animation of its own. Callers pick the frame with setFrame after setScore_diamon and
 * setFrameData have filled the frame table.
 */
package evlara.agritelecom;

import java.nio.FloatBuffer;

// The fruit and diamond counter at the top right (y from the top). Its frames
// (Canvas_Road.create_bitmap_fruit_diamon): 0 fruit/diamond, 1 fruit+1, 2 fruit+1 and
// diamond+1, 3 fruit+2, 4 fruit+2 and diamond+1, 5 diamond+1
public class Score_diamon_fruit {

	public Texture texture;
	private float x, y;
	private int width, height, nbFrames, curFrame = 0;
	private float halfWidth, halfHeight, alpha;
	private float[][] frameTexCoordsData;
	private float[] colorData;
	private float[] vertex1, vertex2, vertex3, vertex4;

	public void setScore_diamon(Texture texture, int width, int height,
			float x, float y, int nbFrames, long Timer) {
		this.texture = texture;
		this.width = width;
		this.height = height;
		this.nbFrames = nbFrames;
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
		// Keeps an index left from an earlier setup inside a smaller frame table.
		if (curFrame >= nbFrames) {
			curFrame = 0;
		}
	}

	public void setFrameData(int n, int x, int y) {
		// Every frame has the size given to setScore_diamon: a 200-wide frame at x 400 on a
		// 1200-wide bitmap spans u from 1/3 to 1/2.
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

	public int render(FloatBuffer vertex, FloatBuffer texture) {
		// y is measured from the top and GL pixels from the bottom; alpha stays 0 until setAlpha
		// is called.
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
