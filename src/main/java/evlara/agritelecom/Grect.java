/*
 * Holds a rectangle and, on each render, writes it as two triangles (corners 1,2,3 and 2,4,3) of
 * x, y, z plus RGBA, with the first colour on the top edge and the second on the bottom.
 */
package evlara.agritelecom;

import java.nio.FloatBuffer;

public class Grect {
	private float angle = 0f;
	private float scale = 1f, alpha;
	private float speedX, speedY;
	private float[] vertex1, vertex2, vertex3, vertex4;
	private float[] colorData1, colorData2;
	private float width, height, x, y;

	public Grect(float x, float y, float width, float height, int r, int g, int b, int alh, int rl, int gl, int bl,
			int alw) {
		this.x = x-1f;
		this.y = -y+1f;
		this.width = width;
		// Negating height makes the rectangle extend downward from (x, y), after the same 0..2 to
		// -1..1 flip as the origin.
		this.height = -height;

		// 上边颜色与下边颜色
		colorData1 = new float[] { (float) r / 255, (float) g / 255, (float) b / 255, (float) alh / 255 };
		colorData2 = new float[] { (float) rl / 255, (float) gl / 255, (float) bl / 255, (float) alw / 255 };

		vertex1 = new float[] { 0, 0, 0 };
		vertex2 = new float[] { 0, this.height, 0 };
		vertex3 = new float[] { 0, this.width, 0 };
		vertex4 = new float[] { this.width, this.height, 0 };
	}

	public int render(FloatBuffer vertexBuffer) {
		// Corners are rebuilt from zero before the offset is added, so repeated renders never
		// accumulate x and y; e.g. x=0.5, y=0.5, width 0.2, height 0.1 give corners from (-0.5,
		// 0.5) to (-0.3, 0.4).
		vertex1[0] = 0;
		vertex1[1] = 0;

		vertex2[0] = 0;
		vertex2[1] = height;

		vertex3[0] = width;
		vertex3[1] = 0;

		vertex4[0] = width;
		vertex4[1] = height;

		vertex1[0] += x;
		vertex1[1] += y;

		vertex2[0] += x;
		vertex2[1] += y;

		vertex3[0] += x;
		vertex3[1] += y;

		vertex4[0] += x;
		vertex4[1] += y;

		vertexBuffer.put(vertex1);
		vertexBuffer.put(colorData1);

		vertexBuffer.put(vertex2);
		vertexBuffer.put(colorData2);

		vertexBuffer.put(vertex3);
		vertexBuffer.put(colorData1);

		vertexBuffer.put(vertex2);
		vertexBuffer.put(colorData2);

		vertexBuffer.put(vertex4);
		vertexBuffer.put(colorData2);

		vertexBuffer.put(vertex3);
		vertexBuffer.put(colorData1);
		return 1;
	}

}
