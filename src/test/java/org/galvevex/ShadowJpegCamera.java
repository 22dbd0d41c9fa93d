package org.galvevex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/**
 * Test-side stand-in for the camera device's picture output: a Robolectric shadow of
 * android.hardware.Camera (use with @Config(shadows = ShadowJpegCamera.class)). Robolectric's own
 * ShadowCamera hands takePicture's callbacks an empty byte array; this one makes a real JPEG of the
 * camera's configured picture size, as a sensor would deliver it (left half red, right half blue,
 * so its turn can be told), and hands it to the JPEG callback. Everything else is ShadowCamera's.
 */
@Implements(Camera.class)
public class ShadowJpegCamera extends ShadowCamera {
    @RealObject
    private Camera camera;

    /** The number of pictures taken in this process. */
    public static int picturesTaken;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                               Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        Camera.Size size = camera.getParameters().getPictureSize();
        Bitmap picture = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, size.width / 2f, size.height, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(size.width / 2f, 0, size.width, size.height, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        picture.recycle();
        picturesTaken++;
        if (raw != null) {
            raw.onPictureTaken(null, camera);
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }
}
