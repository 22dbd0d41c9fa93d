package org.galvevex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;

import app.camera.CameraView;

/**
 * Decodes the captured JPEG, mirrors it for the front camera (as its preview is shown), releases the
 * focus and hands the bitmap on; a null bitmap means nothing could be decoded.
 */
public class PictureDataCallback implements Camera.PictureCallback {
    final CameraView view;
    final PictureListener listener;

    public PictureDataCallback(CameraView view, PictureListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        Bitmap bitmap = null;
        if (data != null && data.length > 0) {
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        if (bitmap != null && view.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            Matrix matrix = new Matrix();
            matrix.postScale(-1, 1);
            Bitmap mirrored = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (mirrored != bitmap) {
                bitmap.recycle();
            }
            bitmap = mirrored;
        }
        view.focusLock.unlock();
        if (listener != null) {
            listener.onBitmapLoaded(bitmap);
        }
    }
}
