package org.galvevex;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GLSurfaceView that is its own renderer and draws a texture through an optional filter. The GL
 * work queued from the UI thread runs only while the view has a GL context (surfaceCreated); when
 * the context is created later, onSurfaceCreated sets up the same state.
 */
public class BaseGlSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {
    protected BaseImageFilter filter;
    protected int textureId = GlUtils.NO_TEXTURE;
    /** Vertex and texture coordinates the image is drawn with. */
    protected FloatBuffer[] drawBuffers = {GlUtils.toBuffer(GlUtils.CUBE), GlUtils.toBuffer(GlUtils.TEXTURE)};
    protected int surfaceWidth, surfaceHeight;
    protected int imageWidth, imageHeight;
    protected SurfaceParams surfaceParams;
    /** True from onSurfaceCreated until the surface or the context goes away. */
    protected volatile boolean surfaceCreated;

    public BaseGlSurfaceView(Context context) {
        super(context);
        configure();
    }

    public BaseGlSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public void configure() {
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        surfaceCreated = true;
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        textureId = prepareTexture(textureId, false, false);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceCreated = false;
        super.surfaceDestroyed(holder);
    }

    @Override
    public void onPause() {
        // The GL context is not kept while paused; onSurfaceCreated runs again on resume.
        surfaceCreated = false;
        super.onPause();
    }

    /**
     * Returns the texture to draw this frame.
     */
    protected int prepareTexture(int texID, boolean isTextureChanged, boolean isFilterChanged) {
        return texID;
    }

    /**
     * Passes the sizes on to the filter.
     */
    protected void refreshFilter() {
        if (filter != null) {
            filter.onDisplaySizeChanged(surfaceWidth, surfaceHeight);
            filter.onInputSizeChanged(imageWidth, imageHeight);
        }
    }

    /**
     * Recomputes the draw buffers for the image and surface sizes (CENTER_INSIDE keeps the aspect
     * ratio), with the texture turned and mirrored as asked, and asks for a frame.
     */
    protected void renderTexture(int rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] cube = GlUtils.CUBE.clone();
        if (surfaceParams == SurfaceParams.CENTER_INSIDE && imageWidth > 0 && imageHeight > 0
                && surfaceWidth > 0 && surfaceHeight > 0) {
            float ratio = Math.min(surfaceWidth / (float) imageWidth, surfaceHeight / (float) imageHeight);
            float scaleX = imageWidth * ratio / surfaceWidth;
            float scaleY = imageHeight * ratio / surfaceHeight;
            for (int i = 0; i < cube.length; i += 2) {
                cube[i] *= scaleX;
                cube[i + 1] *= scaleY;
            }
        }
        drawBuffers[0] = GlUtils.toBuffer(cube);
        drawBuffers[1] = GlUtils.toBuffer(GlUtils.textureCoords(rotation, flipHorizontal, flipVertical));
        requestRender();
    }

    /**
     * Replaces the filter; the old one is released and the new one set up on the GL thread.
     */
    public void setFilter(final BaseImageFilter newFilter) {
        final BaseImageFilter oldFilter = filter;
        filter = newFilter;
        if (surfaceCreated) {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    if (!surfaceCreated) {
                        return;
                    }
                    if (oldFilter != null) {
                        oldFilter.destroy();
                    }
                    if (newFilter != null) {
                        newFilter.init();
                    }
                    refreshFilter();
                }
            });
        }
        requestRender();
    }
}
