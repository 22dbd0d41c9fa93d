package org.galvevex;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GLSurfaceView that shows a camera preview through an optional filter. It is its own renderer: the
 * camera is (re)opened on the GL thread once the surface's GL context exists, since the preview
 * texture belongs to that context; frames are drawn as the camera delivers them. Subclasses open
 * and release the camera.
 */
public abstract class CameraSurfaceView extends GLSurfaceView
        implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    protected SurfaceTexture surfaceTexture;
    protected int textureId = -1;
    protected int viewWidth, viewHeight;
    protected int previewWidth, previewHeight;
    protected int pictureWidth, pictureHeight;
    protected int rotation;
    protected int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    protected BaseImageFilter filter;
    protected CameraRenderer renderer = new CameraRenderer();
    protected FocusLock focusLock = new FocusLock();
    /** Told after a camera was opened whether it is the front one. */
    protected VisibilityListener facingListener;
    private ResultListener mCameraOpenListener;
    private EditorListener prepareListener;
    private final float[] textureTransform = new float[16];
    private BaseImageFilter oldFilter;
    private volatile boolean filterChanged;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Known before the surface is created, so the first open can choose sizes for the view.
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * A new GL context: textures of an earlier one are gone, so the camera is opened again.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        renderer.init();
        if (filter != null) {
            filter.init();
        }
        surfaceTexture = null;
        textureId = -1;
        restartCamera();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        GLES20.glViewport(0, 0, width, height);
        layoutPreview();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (filterChanged) {
            filterChanged = false;
            if (oldFilter != null) {
                oldFilter.destroy();
                oldFilter = null;
            }
            if (filter != null) {
                filter.init();
            }
            layoutPreview();
        }
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Read once: release() may clear the field from the UI thread meanwhile.
        SurfaceTexture texture = surfaceTexture;
        if (texture == null || textureId == -1) {
            return;
        }
        texture.updateTexImage();
        texture.getTransformMatrix(textureTransform);
        renderer.draw(textureId, textureTransform, filter);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        requestRender();
    }

    @Override
    public void onPause() {
        release();
        super.onPause();
    }

    /**
     * Makes the texture and SurfaceTexture the camera previews into. Runs on the GL thread.
     */
    protected void createSurfaceTexture() {
        if (textureId == -1) {
            textureId = renderer.createTexture();
        }
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
    }

    /**
     * The camera image is turned clockwise by rotation; the front camera's (mirror) is shown
     * mirrored, the way a mirror shows the user.
     */
    protected void updateTransform(int rotation, boolean mirror, boolean photoMode) {
        renderer.setTransform(rotation, mirror);
    }

    /**
     * Passes the view and preview sizes to the filter; subclasses size the renderer.
     */
    protected void layoutPreview() {
        if (filter != null) {
            filter.onDisplaySizeChanged(viewWidth, viewHeight);
            filter.onInputSizeChanged(previewWidth, previewHeight);
        }
    }

    /**
     * The filter is set up on the GL thread before the next frame; null shows the plain preview.
     */
    public void setFilter(BaseImageFilter filter) {
        if (this.filter != null && oldFilter == null) {
            oldFilter = this.filter;
        }
        this.filter = filter;
        filterChanged = true;
        requestRender();
    }

    public ResultListener getmCameraOpenListener() {
        return mCameraOpenListener;
    }

    public void setmCameraOpenListener(ResultListener listener) {
        this.mCameraOpenListener = listener;
    }

    public void setOnCameraPrepareListener(EditorListener listener) {
        this.prepareListener = listener;
    }

    public void setSwitchCameraCallBack(VisibilityListener listener) {
        this.facingListener = listener;
    }

    /**
     * Stops the preview and lets the camera go.
     */
    public abstract void release();

    /**
     * Opens the current camera; runs on the GL thread.
     */
    protected abstract void restartCamera();
}
