package org.galvevex;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives one android.hardware.Camera: open, configure, preview, focus and capture. State 1 means a
 * camera is open, 0 that none is.
 */
public class CameraController {
    public static final int STATE_CLOSED = 0;
    public static final int STATE_OPENED = 1;

    private final Camera.AutoFocusCallback autoFocusCallback;
    private Camera camera;
    private int cameraId = -1;
    private int state = STATE_CLOSED;
    private boolean previewing;
    private SurfaceHolder surfaceHolder;
    private SurfaceTexture surfaceTexture;
    private int rotation;
    private int photoQuality = 90;

    public CameraController(Camera.AutoFocusCallback autoFocusCallback) {
        this.autoFocusCallback = autoFocusCallback;
    }

    /**
     * The preview goes to the holder when one is given, otherwise to the texture.
     */
    public void setPreviewTarget(SurfaceHolder holder, SurfaceTexture texture) {
        this.surfaceHolder = holder;
        this.surfaceTexture = texture;
    }

    /**
     * Opens camera id; the listener hears whether it worked. The view size is not needed to open.
     */
    public boolean openCamera(Context context, int id, int width, int height, ResultListener listener) {
        try {
            camera = Camera.open(id);
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            state = STATE_CLOSED;
            if (listener != null) {
                listener.onResult(false, "camera " + id + " cannot be opened");
            }
            return false;
        }
        cameraId = id;
        state = STATE_OPENED;
        if (listener != null) {
            listener.onResult(true, null);
        }
        return true;
    }

    /**
     * Chooses the preview and picture sizes whose shape is nearest the view's (the largest of
     * equals), turns on continuous focus where the camera has it and attaches the preview target.
     */
    public CameraParams configure(int id, int viewWidth, int viewHeight) throws IOException {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        // The front image is mirrored before it is turned, which reverses the turn.
        rotation = front ? (360 - info.orientation) % 360 : info.orientation;
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size preview = chooseSize(parameters.getSupportedPreviewSizes(), viewWidth, viewHeight);
        Camera.Size picture = chooseSize(parameters.getSupportedPictureSizes(), viewWidth, viewHeight);
        if (preview != null) {
            parameters.setPreviewSize(preview.width, preview.height);
        }
        if (picture != null) {
            parameters.setPictureSize(picture.width, picture.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        parameters.setJpegQuality(photoQuality);
        camera.setParameters(parameters);
        if (surfaceHolder != null) {
            camera.setPreviewDisplay(surfaceHolder);
        } else {
            camera.setPreviewTexture(surfaceTexture);
        }
        CameraParams params = new CameraParams();
        params.rotation = rotation;
        Camera.Size previewSize = parameters.getPreviewSize();
        Camera.Size pictureSize = parameters.getPictureSize();
        params.previewWidth = previewSize.width;
        params.previewHeight = previewSize.height;
        params.pictureWidth = pictureSize.width;
        params.pictureHeight = pictureSize.height;
        return params;
    }

    private static Camera.Size chooseSize(List<Camera.Size> sizes, int viewWidth, int viewHeight) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // Camera sizes are landscape; the view's shape is compared long side over short side.
        float target = viewWidth > 0 && viewHeight > 0
                ? (float) Math.max(viewWidth, viewHeight) / Math.min(viewWidth, viewHeight) : 4f / 3f;
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - target);
            if (best == null || diff < bestDiff - 0.01f) {
                best = size;
                bestDiff = diff;
            } else if (diff <= bestDiff + 0.01f && size.width * size.height > best.width * best.height) {
                best = size;
            }
        }
        return best;
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
        }
        previewing = false;
    }

    public void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        previewing = false;
        state = STATE_CLOSED;
    }

    /**
     * Stops the preview and lets the camera go.
     */
    public void closeCamera() {
        stopPreview();
        releaseCamera();
    }

    public int getState() {
        return state;
    }

    public int getCameraId() {
        return cameraId;
    }

    public boolean isReady() {
        return camera != null && previewing;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public void setPhotoQuality(int quality) {
        photoQuality = quality;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setJpegQuality(quality);
            camera.setParameters(parameters);
        }
    }

    /**
     * The preview stops while the picture is taken; false when no preview runs or the camera
     * refuses.
     */
    public boolean takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (camera == null || !previewing) {
            return false;
        }
        try {
            previewing = false;
            camera.takePicture(shutter, raw, jpeg);
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Focuses on a rect given in the coordinates of a view of width x height that shows the preview
     * turned and mirrored as configured. False when the camera has no focus areas or is not
     * previewing.
     */
    public boolean setFocusArea(Rect rect, int width, int height) {
        if (camera == null || !previewing || width <= 0 || height <= 0) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getMaxNumFocusAreas() <= 0) {
            return false;
        }
        // Camera areas run from -1000 to 1000 over the sensor; this maps them onto the view and is
        // then inverted.
        Matrix matrix = new Matrix();
        matrix.setScale(cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? -1 : 1, 1);
        matrix.postRotate(rotation);
        matrix.postScale(width / 2000f, height / 2000f);
        matrix.postTranslate(width / 2f, height / 2f);
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF area = new RectF(rect);
        inverse.mapRect(area);
        Rect focusArea = new Rect(clamp(area.left), clamp(area.top), clamp(area.right), clamp(area.bottom));
        if (focusArea.width() <= 0 || focusArea.height() <= 0) {
            return false;
        }
        List<Camera.Area> areas = new ArrayList<Camera.Area>();
        areas.add(new Camera.Area(focusArea, 1000));
        parameters.setFocusAreas(areas);
        try {
            camera.cancelAutoFocus();
            camera.setParameters(parameters);
            camera.autoFocus(autoFocusCallback);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Ends a tap focus, so the camera focuses on its own again.
     */
    public void resumeAutoFocus() {
        if (camera != null) {
            camera.cancelAutoFocus();
        }
    }

    private static int clamp(float value) {
        return Math.max(-1000, Math.min(1000, Math.round(value)));
    }
}
