package evlara.agritelecom;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

// The jump's trail: the part of the arc swept so far as a colour-graded fan (Goval)
// and a gradient streak along the ground from the take-off (Grect)
public class Traileffect {

	private static final String VERTEX_SHADER = "attribute vec4 aPosition; attribute vec4 aColor; varying vec4 vColor;"
			+ "void main() { gl_Position = aPosition; vColor = aColor; }";
	private static final String FRAGMENT_SHADER = "precision mediump float; varying vec4 vColor;"
			+ "void main() { gl_FragColor = vColor; }";
	private static final int M = 40;

	private int program, aPosition, aColor;
	private FloatBuffer buffer;
	private float a, b, centerX, centerY;
	private boolean show = false;

	public void createshader() {
		program = NginRenderer.loadProgram(VERTEX_SHADER, FRAGMENT_SHADER);
		aPosition = GLES20.glGetAttribLocation(program, "aPosition");
		aColor = GLES20.glGetAttribLocation(program, "aColor");
		buffer = ByteBuffer.allocateDirect((M + 2 + 6) * 7 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	// The arc of the next jump: half widths a, b around (x, y) (pixels, y from the top)
	public void initial(float a, float b, float x, float y) {
		this.a = a;
		this.b = b;
		centerX = x;
		centerY = y;
		show = false;
	}

	public void initial_clear() {
		show = false;
		Globals.trailangle = Math.PI;
	}

	// At take-off: centerX is the end of the arc
	public void setTraileffect(float a, float b, float centerX, float centerY, float diamonX, float diamonY) {
		this.a = a;
		this.b = b;
		this.centerX = centerX - a;
		this.centerY = centerY;
		Globals.trailangle = Math.PI;
		show = true;
	}

	public void render() {
		if (!show || Globals.run_status != 3 || Globals.trailangle <= Math.PI || buffer == null) {
			return;
		}
		float sx = Globals.sx / 2f, sy = Globals.sy / 2f;
		float angle = (float) Math.min(Globals.trailangle, 2 * Math.PI);
		Goval arc = new Goval(centerX / sx, centerY / sy, centerX / sx, centerY / sy, a / sx, b / sy, Math.PI, angle,
				255, 255, 255, 0, 255, 255, 255, 90, M);
		float x = centerX - a, width = (float) (a * (1 + Math.cos(angle)));
		Grect streak = new Grect(x / sx, (centerY - Globals.ple_top_color) / sy, width / sx, Globals.ple_top_color / sy,
				255, 255, 255, 0, 255, 255, 255, 120);
		buffer.clear();
		arc.render(buffer);
		streak.render(buffer);

		GLES20.glUseProgram(program);
		buffer.position(0);
		GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 7 * 4, buffer);
		GLES20.glEnableVertexAttribArray(aPosition);
		buffer.position(3);
		GLES20.glVertexAttribPointer(aColor, 4, GLES20.GL_FLOAT, false, 7 * 4, buffer);
		GLES20.glEnableVertexAttribArray(aColor);
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, M + 2);
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, M + 2, 6);
	}
}
