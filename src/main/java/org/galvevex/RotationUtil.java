package org.galvevex;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

/**
 * Rotation helpers.
 */
public class RotationUtil {

    /**
     * Turns the view from one angle to another, in degrees, over the given milliseconds.
     */
    public static void startRotation(View view, float from, float to, int duration) {
        ObjectAnimator.ofFloat(view, "rotation", from, to).setDuration(duration).start();
    }

    /**
     * The clockwise turn, in degrees, that makes a captured picture upright: the camera's turn plus
     * the device's orientation while a camera is open, otherwise none.
     */
    public static int computeRotation(boolean cameraOpened, float cameraRotation, int orientation) {
        if (!cameraOpened) {
            return 0;
        }
        return (((int) cameraRotation + orientation) % 360 + 360) % 360;
    }

    /**
     * The bitmap turned clockwise by degrees; when a new bitmap is made the source is recycled.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
