/*
 * Sets up the inherited GL image view as an OpenGL ES 2.0 surface that renders itself, sits over
 * media surfaces, uses an RGBA 8888 buffer and redraws only on request.
 */
package app.gl.view;

import image.gl.GlImageView;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;

public class OpenGlSurfaceView extends GlImageView {
	
	public OpenGlSurfaceView(Context context) {
		super(context);
	}
	
	public OpenGlSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void configure() {
		// GLSurfaceView needs the client version before setRenderer, and the render mode only
		// after it.
		setEGLContextClientVersion(2);
		setZOrderMediaOverlay(true);
		getHolder().setFormat(PixelFormat.RGBA_8888);
		setRenderer(this);
		setRenderMode(RENDERMODE_WHEN_DIRTY);
	}
}
