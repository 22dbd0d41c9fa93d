/*
 * Shows the camera preview through the parent surface view, and opens, switches and releases the
 * camera through a CameraController. openCamera closes any camera that is already open, then opens
 * and configures one for eid. It swaps the preview and picture dimensions for sideways rotations,
 * sizes the renderer and the surface texture, and starts the preview. switchCamera releases
 * everything first and then queues a ReopenCameraTask; restartCamera reopens using the current
 * cameraId. takePicture locks the inherited focusLock before capture and unlocks it only when the
 * capture could not be started.
 */
package app.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.AttributeSet;

import org.galvevex.PreferenceUtils;
import org.galvevex.CameraParams;
import org.galvevex.CameraController;
import org.galvevex.CameraSettings;
import org.galvevex.CameraSurfaceView;
import org.galvevex.PictureListener;
import org.galvevex.ShutterSoundCallback;
import org.galvevex.FocusCallback;
import org.galvevex.CameraHandler;
import org.galvevex.PictureDataCallback;
import org.galvevex.ReopenCameraTask;

/**
 * 继承CameraSurfaceView的作用：1）提供一个异步队列
 * 2)实现了相机开关
 */
public class CameraView extends CameraSurfaceView {

    private CameraParams cameraInfo;
    //定义一个快门回调接口
    private Camera.ShutterCallback shutterCallback = new ShutterSoundCallback(this);

    private Camera.AutoFocusCallback autoFocusCallback = new FocusCallback(this);

    public Handler handler = new CameraHandler(this);
    public boolean videoMode = false;
    boolean photoMode = false;

    private CameraController controller = new CameraController(autoFocusCallback);

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static accessor that lets collaborator classes reach this view's controller.
     */
    public static CameraController getController(CameraView cameraView) {
        return cameraView.controller;
    }

    private void openCamera(final int eid) {
        // Any previously open camera is closed first; a failure there is only logged, so the
        // reopen still proceeds.
        try {
            controller.closeCamera();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An exception anywhere in the open sequence is printed and swallowed, leaving the view
        // without a running preview and with cameraInfo unchanged.
        try {
            createSurfaceTexture();
            controller.setPreviewTarget(null, surfaceTexture);
            if (controller.openCamera(getContext(), eid, viewWidth, viewHeight, getmCameraOpenListener())) {
                focusLock.reset();
                final CameraParams info = controller.configure(cameraId, viewWidth, viewHeight);
                rotation = info.rotation;
                // For a sideways sensor, width and height trade places; for example, a 1280x720
                // preview at rotation 90 gives previewWidth 720 and previewHeight 1280.
                if (info.rotation == 90 || info.rotation == 270) {
                    previewWidth = info.previewHeight;
                    previewHeight = info.previewWidth;
                    pictureWidth = info.pictureHeight;
                    pictureHeight = info.pictureWidth;
                } else {
                    previewWidth = info.previewWidth;
                    previewHeight = info.previewHeight;
                    pictureWidth = info.pictureWidth;
                    pictureHeight = info.pictureHeight;
                }
                renderer.setPreviewSize(previewWidth, previewHeight);
                // eid 1 locks focus and selects video mode, and eid 0 unlocks it and selects photo
                // mode; any other value leaves both flags as they were.
                if (eid == 1) {
                    focusLock.lock();
                    videoMode = true;
                    photoMode = false;
                } else if (eid == 0) {
                    focusLock.unlock();
                    videoMode = false;
                    photoMode = true;
                }
                updateTransform(rotation, videoMode, photoMode);
                // cameraInfo is assigned only after a successful open, which getCamerRotation
                // relies on.
                cameraInfo = info;
                // The buffer uses the already-swapped dimensions, so it matches what the renderer
                // was given.
                if (surfaceTexture != null)
                    surfaceTexture.setDefaultBufferSize(previewWidth, previewHeight);
                controller.startPreview();
                // The listener receives true when eid equals the front-facing constant.
                if (facingListener != null)
                    facingListener.onVisibilityChanged(eid == Camera.CameraInfo.CAMERA_FACING_FRONT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openCameraFor(CameraView cameraView, final int eid) {
        cameraView.openCamera(eid);
    }

    @Override
    protected void layoutPreview() {
        super.layoutPreview();
        renderer.setViewSize(viewWidth, viewHeight);
        if (filter != null)
            renderer.useFilter();
        else renderer.useDefault();
    }

    public boolean isOpened() {
        // The controller's state value 1 is what counts as opened.
        return controller.getState() == 1;
    }

    public int getCameraId() {
        return controller.getCameraId();
    }

    /**
     * This needs a successful openCamera first, because cameraInfo stays null until then.
     */
    public float getCamerRotation() {
        return cameraInfo.rotation;
    }

    @Override
    public void release() {
        // Clears every pending message, including the delayed one posted by show, before the
        // camera is stopped.
        handler.removeCallbacksAndMessages(null);
        controller.stopPreview();
        controller.releaseCamera();
        // The texture references are dropped so that nothing points at the released preview
        // target.
        surfaceTexture = null;
        textureId = -1;
    }

    public boolean isReady() {
        return controller.isReady();
    }

    public void switchCamera() {
        release();
        //切换前后摄像头
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        // The reopen is queued through queueEvent rather than run inline, after release has
        // already stopped the camera.
        queueEvent(new ReopenCameraTask(this));
    }


    @Override
    protected void restartCamera() {
        openCamera(cameraId);
    }

    public void setPhotoQuality(int quality) {
        if (controller != null) {
            controller.setPhotoQuality(quality);
        }
    }

    public void show() {
        // Message 1 is delivered 600 ms later, while the view becomes visible immediately.
        handler.sendEmptyMessageDelayed(1, 600);
        setVisibility(VISIBLE);
    }

    public void takePicture(PictureListener pictureListener, boolean isTimeout) {
        // When the camera is not previewing, nothing happens and the listener is never called.
        if (controller.isPreviewing()) {
            focusLock.lock();
            // A shutter callback is passed only when the sound preference is on (default off);
            // otherwise null is passed.
            Camera.ShutterCallback shutterCallback = PreferenceUtils.getBoolean(getContext(), "pref_key_camera_sound_effects", false) ? this.shutterCallback : null;
            // Quality is re-read from settings on every capture, replacing any value given earlier
            // to setPhotoQuality.
            int quality = CameraSettings.getPhotoQuality(getContext());
            controller.setPhotoQuality(quality);
            boolean reuslt = controller.takePicture(shutterCallback, null, new PictureDataCallback(this, pictureListener));
            //中断，恢复焦点
            if (!reuslt) {
                focusLock.unlock();
            }
        }
    }

    public boolean setFocusArea(Rect focusRect, int eid, int isTapPreviewView) {
        return controller == null ? false : controller.setFocusArea(focusRect, eid, isTapPreviewView);
    }
}
