package org.galvevex;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import app.camera.CameraView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera stack on Robolectric's phone: a back camera (sensor turned 90 degrees) and a front one
 * (270), registered the way the device reports them, with ShadowJpegCamera standing in for the
 * sensor's JPEG output. The GL thread gets no surface here, so the tests deliver the surface
 * callbacks themselves, as a device's GL thread would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowJpegCamera.class)
public class CameraViewTest {
    private CameraView cameraView;

    @Before
    public void setUp() {
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        cameraView = new CameraView(activity);
        activity.setContentView(cameraView);
        shadowOf(Looper.getMainLooper()).idle();
        // What a device's GL thread does once the preview surface exists.
        cameraView.onSurfaceCreated(null, null);
        cameraView.onSurfaceChanged(null, cameraView.getWidth(), cameraView.getHeight());
    }

    @Test
    public void surfaceOpensTheBackCameraAndStartsThePreview() {
        assertTrue(cameraView.isOpened());
        assertEquals(0, cameraView.getCameraId());
        assertTrue(cameraView.isReady());
        assertEquals(90f, cameraView.getCamerRotation(), 0f);
    }
}
