package evlara.agritelecom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

// A GL texture made from a bitmap. The bitmap is uploaded on the GL thread
// the first time the texture is bound, and again after updateTexture.
public class Texture {

	public int width, height;
	public int[] textureId = new int[1];
	private Bitmap bitmap;
	private boolean smooth;
	private boolean dirty;

	public Texture(Bitmap bitmap) {
		this(bitmap, true);
	}

	public Texture(Bitmap bitmap, boolean smooth) {
		this.smooth = smooth;
		updateTexture(bitmap);
	}

	public Texture(int resId, Context context, int sampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		options.inSampleSize = sampleSize;
		this.smooth = true;
		updateTexture(BitmapFactory.decodeResource(context.getResources(), resId, options));
	}

	// Texture coordinates u0, v0, u1, v1 of a region given in pixels
	public float[] getTexRegion(int x, int y, int w, int h) {
		return new float[] { (float) x / width, (float) y / height, (float) (x + w) / width,
				(float) (y + h) / height };
	}

	// Replaces the bitmap; the GL thread uploads it at the next bind
	public void updateTexture(Bitmap bitmap) {
		this.bitmap = bitmap;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		dirty = true;
	}

	// Binds the texture on the GL thread, uploading the bitmap first if it changed
	public void bind() {
		if (textureId[0] == 0) {
			GLES20.glGenTextures(1, textureId, 0);
		}
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId[0]);
		if (dirty) {
			dirty = false;
			int filter = smooth ? GLES20.GL_LINEAR : GLES20.GL_NEAREST;
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, filter);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, filter);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
			GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
		}
	}
}
