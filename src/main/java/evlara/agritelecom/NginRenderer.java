/*
 * Draws each game frame on the GL thread as a series of textured quads. onSurfaceCreated builds
 * the shader program, then has Sprint load textures and sprites and sets the ready flag;
 * onSurfaceChanged sets a projection from screen units. In onDrawFrame it first uploads bitmaps
 * the logic thread has flagged as redrawn, then for each sprite calls render, which fills the two
 * shared buffers with one quad, and draw, which sends and empties them. The call order is the
 * back-to-front drawing order, with alpha blending for fades. When a game over is flagged it
 * starts the game-over screen once, on the UI thread.
 */
package evlara.agritelecom;

import android.content.Intent;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

// Draws the sprites of Sprint back to front, one textured quad each
public class NginRenderer implements GLSurfaceView.Renderer {

	/**
	 * Positions are in screen units and are mapped by uMatrix; color and texture coordinates pass
	 * through per vertex.
	 */
	private static final String VERTEX_SHADER = "uniform mat4 uMatrix;"
			+ "attribute vec4 aPosition; attribute vec4 aColor; attribute vec2 aTexCoord;"
			+ "varying vec4 vColor; varying vec2 vTexCoord;"
			+ "void main() { gl_Position = uMatrix * aPosition; vColor = aColor; vTexCoord = aTexCoord; }";
	/**
	 * Multiplies the texel by the vertex color; sprites use white with their alpha, so only
	 * transparency changes.
	 */
	private static final String FRAGMENT_SHADER = "precision mediump float;"
			+ "uniform sampler2D uTexture; varying vec4 vColor; varying vec2 vTexCoord;"
			+ "void main() { gl_FragColor = texture2D(uTexture, vTexCoord) * vColor; }";

	private Sprint activity;
	/**
	 * 6 vertices of 7 floats (3 position, 4 color) at 4 bytes each, 168 bytes: room for exactly
	 * one quad per draw.
	 */
	private FloatBuffer vertexBuffer;
	/**
	 * 6 vertices with 2 texture coordinates each, 12 floats.
	 */
	private FloatBuffer textureBuffer;
	private float[] matrix = new float[16];
	private int program, aPosition, aColor, aTexCoord, uMatrix;
	/**
	 * Last score key uploaded; -1 forces an upload on the first frame after the surface is
	 * created.
	 */
	private int counted = -1;

	public NginRenderer(Sprint activity) {
		this.activity = activity;
		vertexBuffer = ByteBuffer.allocateDirect(6 * 7 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		textureBuffer = ByteBuffer.allocateDirect(12 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	public static int loadProgram(String vertexShader, String fragmentShader) {
		int program = GLES20.glCreateProgram();
		GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertexShader));
		GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader));
		GLES20.glLinkProgram(program);
		return program;
	}

	private static int loadShader(int type, String code) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, code);
		GLES20.glCompileShader(shader);
		return shader;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// White background; blending mixes each sprite by its alpha over what is already drawn.
		GLES20.glClearColor(1f, 1f, 1f, 1f);
		GLES20.glEnable(GLES20.GL_BLEND);
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		program = loadProgram(VERTEX_SHADER, FRAGMENT_SHADER);
		aPosition = GLES20.glGetAttribLocation(program, "aPosition");
		aColor = GLES20.glGetAttribLocation(program, "aColor");
		aTexCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
		uMatrix = GLES20.glGetUniformLocation(program, "uMatrix");
		// Textures are loaded on the new GL context before sprites are set up with them; counted
		// is reset so the score bitmap goes to the new texture too.
		activity.loadTextures();
		activity.initSprites();
		counted = -1;
		Sprint.glRendererReady = true;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GLES20.glViewport(0, 0, width, height);
		// Maps x 0..sx and y 0..sy with y growing upward, so sprites measured from the top convert
		// with sy - y in their render.
		Matrix.orthoM(matrix, 0, 0, Globals.sx, 0, Globals.sy, -1, 1);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

		// upload again the bitmaps that the logic thread redrew
		if (Score.update) {
			// Cleared before uploading, so a redraw flagged during the upload triggers another
			// upload next frame.
			Score.update = false;
			activity.getScore().texture.updateTexture(Globals.score_bitmap);
		}
		if (Globals.treeresetlock) {
			activity.gettreegl().texture.updateTexture(activity.gettreecanvas().getTreeCanvas());
			Globals.treeresetlock = false;
		}
		// One number stands for both scores, e.g. 7 fruits and 2 diamonds give 200007; no upload
		// happens while diamonfruitresetlock is set.
		if (counted != Globals.score_fruit + 100000 * Globals.score_diamon && !Globals.diamonfruitresetlock) {
			counted = Globals.score_fruit + 100000 * Globals.score_diamon;
			activity.getScore_diamon_fruit().texture.updateTexture(Globals.bitmap_score_diamon_fruit);
		}

		GLES20.glUseProgram(program);
		GLES20.glUniformMatrix4fv(uMatrix, 1, false, matrix, 0);
		draw(activity.getBackground().texture, activity.getBackground().render(vertexBuffer, textureBuffer));
		draw(activity.getBackCloud1().texture, activity.getBackCloud1().render(vertexBuffer, textureBuffer));
		draw(activity.getBackCloud2().texture, activity.getBackCloud2().render(vertexBuffer, textureBuffer));
		draw(activity.getFrontCloud1().texture, activity.getFrontCloud1().render(vertexBuffer, textureBuffer));
		draw(activity.getFrontCloud2().texture, activity.getFrontCloud2().render(vertexBuffer, textureBuffer));
		draw(activity.pllar1().texture, activity.pllar1().render(vertexBuffer, textureBuffer));
		draw(activity.pllar2().texture, activity.pllar2().render(vertexBuffer, textureBuffer));
		draw(activity.pllar4().texture, activity.pllar4().render(vertexBuffer, textureBuffer));
		draw(activity.pllar5().texture, activity.pllar5().render(vertexBuffer, textureBuffer));
		draw(activity.getple1().texture, activity.getple1().render(vertexBuffer, textureBuffer));
		draw(activity.getple2().texture, activity.getple2().render(vertexBuffer, textureBuffer));
		draw(activity.pllar3().texture, activity.pllar3().render(vertexBuffer, textureBuffer));
		draw(activity.gettreegl().texture, activity.gettreegl().render(vertexBuffer, textureBuffer));
		draw(activity.getFruit1().texture, activity.getFruit1().render(vertexBuffer, textureBuffer));
		draw(activity.getfruit2().texture, activity.getfruit2().render(vertexBuffer, textureBuffer));
		draw(activity.getDiamon().texture, activity.getDiamon().render(vertexBuffer, textureBuffer));

		// Drawn between the pickups and the runner, so the trail appears behind the runner.
		activity.gettrail().render();

		// Selects the sprite program again after the trail before the remaining quads.
		GLES20.glUseProgram(program);
		draw(activity.getshadow().texture, activity.getshadow().render(vertexBuffer, textureBuffer));
		draw(activity.getRunner().getTexture(), activity.getRunner().render(vertexBuffer, textureBuffer));
		// Only the Ninja type draws the towel, as in the home preview.
		if (Globals.ninja_type == 1) {
			draw(activity.getTowel().texture, activity.getTowel().render(vertexBuffer, textureBuffer));
		}
		draw(activity.getAddscore1().texture, activity.getAddscore1().render(vertexBuffer, textureBuffer));
		draw(activity.getAddscore2().texture, activity.getAddscore2().render(vertexBuffer, textureBuffer));
		draw(activity.getPerfect().texture, activity.getPerfect().render(vertexBuffer, textureBuffer));
		draw(activity.getScore().texture, activity.getScore().render(vertexBuffer, textureBuffer));
		draw(activity.getScore_diamon_fruit().texture,
				activity.getScore_diamon_fruit().render(vertexBuffer, textureBuffer));

		// a fall has ended: the game-over screen, once
		if (Globals.gameover && !Globals.gameoveractivity) {
			// Set here before posting, so the following frames do not start the screen again.
			Globals.gameoveractivity = true;
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.startActivity(new Intent(activity, GameOverActivity.class));
					activity.overridePendingTransition(R.layout.fade_in, R.layout.fade_out);
				}
			});
		}
	}

	// Draws the quad that a sprite's render has just put into the buffers
	private void draw(Texture texture, int quads) {
		// Stride is 7 floats (28 bytes): position reads floats 0 to 2 of each vertex, color floats
		// 3 to 6; texture coordinates are packed tightly.
		vertexBuffer.position(0);
		GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 7 * 4, vertexBuffer);
		GLES20.glEnableVertexAttribArray(aPosition);
		vertexBuffer.position(3);
		GLES20.glVertexAttribPointer(aColor, 4, GLES20.GL_FLOAT, false, 7 * 4, vertexBuffer);
		GLES20.glEnableVertexAttribArray(aColor);
		textureBuffer.position(0);
		GLES20.glVertexAttribPointer(aTexCoord, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
		GLES20.glEnableVertexAttribArray(aTexCoord);
		texture.bind();
		// 6 vertices per quad, the triangles v1,v2,v3 and v2,v4,v3 as the sprites put them.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 6 * quads);
		// Resets position and limit so the next render writes from the start of the buffers.
		vertexBuffer.clear();
		textureBuffer.clear();
	}
}
