/*
 * Builds one textured quad for the tree. setTreeGl stores its half-size, colour and texture
 * coordinates, then places it; the setters also copy the centre into Globals. render writes two
 * triangles into the caller's buffers.
 */
package evlara.agritelecom;

import java.nio.FloatBuffer;

// The tree on pillar 3, drawn from the TreeCanvas bitmap. (x, y) is its centre, y measured from the top
public class TreeGl {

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

	public void setTreeGl(Texture texture, int width, int height, float x,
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
		// Six (u,v) pairs, one for each vertex in the order render writes them: 1, 2, 3, then 2,
		// 4, 3.
		texCoordsData = new float[] { 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f,
				0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f };
		setPos(x);
		setPosY(y);
	}

	public void setPos(float x) {
		this.x = x;
		Globals.treeglx = x;
	}

	public void setPosY(float y) {
		this.y = y;
		Globals.treegly = y;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	// Nothing moves the tree by itself; keeps Globals in step with it
	public void reset() {
		Globals.treeglx = x;
		Globals.treegly = y;
	}

	public int render(FloatBuffer vertex, FloatBuffer texture) {
		float cx = x;
		// Flips y against Globals.sy; with sy 800 and y 100, cy is 700.
		float cy = Globals.sy - y;
		vertex1[0] = cx - halfWidth;
		vertex1[1] = cy + halfHeight;
		vertex2[0] = cx - halfWidth;
		vertex2[1] = cy - halfHeight;
		vertex3[0] = cx + halfWidth;
		vertex3[1] = cy + halfHeight;
		vertex4[0] = cx + halfWidth;
		vertex4[1] = cy - halfHeight;

		// All six vertices share this colour array, so they all get the same alpha.
		colorData[3] = alpha;

		// Each vertex is three position floats then four colour floats, 42 floats in all; z stays
		// 0.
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
