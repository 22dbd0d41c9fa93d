/*
 * Renders one bitmap on a GL surface, through a base filter and optionally on into a second
 * filter. setImage stores the bitmap and its size, then queues an upload task on the GL thread.
 * onSurfaceCreated rebuilds the texture from the bitmap. onSurfaceChanged resizes the filters, and
 * onDrawFrame draws either directly or through an offscreen texture. textureId, filter and
 * drawBuffers come from the base view and are shared by these callbacks.
 */
package image.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.galvevex.BaseGlSurfaceView;
import org.galvevex.BaseImageFilter;
import org.galvevex.BitmapCallback;
import org.galvevex.BitmapUploadTask;
import org.galvevex.FilterType;
import org.galvevex.GlUtils;
import org.galvevex.RenderMode;
import org.galvevex.SurfaceParams;

public class GlImageView extends BaseGlSurfaceView {

	/**
	 * Marks that no texture is loaded, and onDrawFrame skips drawing while it holds.
	 */
	private static final int NO_TEXTURE = -1;

	private Bitmap bitmap;
	private BaseImageFilter imageFilter;

	public GlImageView(Context context) {
		super(context);
	}

	public GlImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Gives code outside the class access to the private bitmap.
	 */
	public static Bitmap getBitmap(GlImageView thiz) {
		return thiz.bitmap;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		super.onSurfaceCreated(gl, config);
		// Created once, but init runs on every surface creation because a new GL context
		// invalidates the old GL objects.
		if (imageFilter == null) {
			imageFilter = new BaseImageFilter();
		}
		imageFilter.init();
		if (filter != null) {
			filter.init();
		}
		// Release the previous texture before uploading the bitmap again
		if (textureId != NO_TEXTURE) {
			GLES20.glDeleteTextures(1, new int[]{
					textureId
			}, 0);
			textureId = NO_TEXTURE;
		}
		textureId = GlUtils.loadTexture(bitmap, NO_TEXTURE);
		GlUtils.setRenderMode(RenderMode.IMAGE);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int vpw, int vph) {
		super.onSurfaceChanged(gl, vpw, vph);
		refreshFilter();
		renderTexture(0, false, false);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		super.onDrawFrame(gl);
		if (textureId == NO_TEXTURE) {
			return;
		}
		// With no second filter the base filter draws straight to the screen. Otherwise it renders
		// to a texture that the second filter draws.
		if (filter == null) {
			imageFilter.draw(textureId, drawBuffers[0], drawBuffers[1]);
		}
		else {
			int txid = imageFilter.drawToTexture(textureId);
			filter.draw(txid, drawBuffers[0], drawBuffers[1]);
		}
	}

	@Override
	protected int prepareTexture(int texID, boolean isTextureChanged, boolean isFilterChanged) {
		// Returns the input texture unchanged, so no extra pass runs before drawing.
		return texID;
	}

	@Override
	protected void refreshFilter() {
		super.refreshFilter();
		if (imageFilter != null) {
			imageFilter.onDisplaySizeChanged(surfaceWidth, surfaceHeight);
			imageFilter.onInputSizeChanged(surfaceWidth, surfaceHeight);
			// Framebuffers exist only when a second filter is set, which matches the offscreen
			// branch in onDrawFrame.
			if (filter != null) {
				imageFilter.initFrameBuffers();
			}
			else {
				imageFilter.destroyFrameBuffers();
			}
			requestRender();
		}
	}

	public void setImage(Bitmap bm, SurfaceParams surfacePar) {
		bitmap = bm;
		// A null bitmap throws NullPointerException here, before anything is queued.
		imageWidth = bm.getWidth();
		imageHeight = bm.getHeight();
		surfaceParams = surfacePar;
		// Queued so the texture upload runs on the GL thread that owns the context.
		queueEvent(new BitmapUploadTask(this));
	}

	public void saveBitmap(final BitmapCallback bmpCallback) {
		// With no filter set nothing is saved and bmpCallback is not called.
		if (filter != null) {
			FilterType filterType = filter.getFilterType();
			GlUtils.saveBitmap(bitmap, 0, bitmap
					.getWidth(), bitmap.getHeight(), false, false, filterType, bmpCallback);
		}
	}

}
