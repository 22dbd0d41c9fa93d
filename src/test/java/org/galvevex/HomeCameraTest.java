package org.galvevex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bcorn.cermera.bctor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import app.camera.CameraView;
import app.editor.view.EditorView;
import app.ui.filter.FilterBar;
import app.player.controls.PlayerControlView;
import photo.editor.PhotoEditActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen and its camera page, played on Robolectric's phone. The phone has a back camera
 * (sensor turned 90 degrees) and a front one (270), registered the way the device reports them;
 * ShadowJpegCamera stands in for the sensor's JPEG output. The GL thread gets no surface here, so a
 * test that needs the preview running delivers the surface callbacks itself, as a device's GL thread
 * would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowJpegCamera.class)
public class HomeCameraTest {

    @Before
    public void registerCameras() {
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);
        PhotoEditFragment.originBitmap = null;
    }

    /** The program's start: the launcher activity, then the screen it starts. */
    private static PhotoEditActivity startHome() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, found.size());
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Activity first = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(first).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(PhotoEditActivity.class.getName(), next.getComponent().getClassName());
        PhotoEditActivity activity = Robolectric.buildActivity(PhotoEditActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static EditorFragment cameraPage(PhotoEditActivity activity) {
        return (EditorFragment) PhotoEditActivity.getPagerAdapter(activity).getFragment(0);
    }

    /** What a device's GL thread does once the preview surface exists. */
    private static void deliverSurface(CameraView cameraView) {
        cameraView.onSurfaceCreated(null, null);
        cameraView.onSurfaceChanged(null, cameraView.getWidth(), cameraView.getHeight());
    }

    @Test
    public void startReachesHomeAndItsBarSwitchesBetweenCameraAndStore() {
        PhotoEditActivity activity = startHome();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.gd);
        PlayerControlView bar = (PlayerControlView) activity.findViewById(R.id.gc);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(PhotoEditActivity.getPagerAdapter(activity).getItem(0) instanceof EditorFragment);
        assertTrue(PhotoEditActivity.getPagerAdapter(activity).getItem(1) instanceof ShopFragment);
        assertEquals(View.VISIBLE, bar.getVisibility());

        bar.stopButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, bar.firstTabIndicator.getVisibility());
        assertEquals(View.VISIBLE, bar.secondTabIndicator.getVisibility());

        bar.forwardButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, bar.firstTabIndicator.getVisibility());
        assertEquals(View.GONE, bar.secondTabIndicator.getVisibility());

        // The camera button brings the camera's host forward on its camera page.
        bar.stopButton.performClick();
        shadowOf(activity).clearNextStartedActivities();
        bar.playButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoEditActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void captureWithFilterOpensEditorOnTheDevicesPicture() {
        PhotoEditActivity activity = startHome();
        EditorFragment page = cameraPage(activity);
        CameraView cameraView = (CameraView) activity.findViewById(R.id.na);
        deliverSurface(cameraView);
        assertTrue(cameraView.isOpened());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        // A filter from the camera page's strip.
        StickerGroup sepia = null;
        for (StickerGroup group : FilterManager.buildFilterList(activity)) {
            if (group.type == FilterType.SEPIA) {
                sepia = group;
            }
        }
        FilterBar.getFilterListener(page.editorView.groupView).onGroupSelected(sepia);
        assertEquals(FilterType.SEPIA, ((CameraSurfaceView) cameraView).filter.getFilterType());

        int taken = ShadowJpegCamera.picturesTaken;
        page.editorView.contentLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(taken + 1, ShadowJpegCamera.picturesTaken);

        // The back sensor's 800x600 picture, turned upright by 90 degrees: its left (red) half is now on top.
        Bitmap photo = PhotoEditFragment.originBitmap;
        assertNotNull(photo);
        assertEquals(600, photo.getWidth());
        assertEquals(800, photo.getHeight());
        int top = photo.getPixel(300, 200);
        int bottom = photo.getPixel(300, 600);
        assertTrue(Color.red(top) > 200 && Color.blue(top) < 60);
        assertTrue(Color.blue(bottom) > 200 && Color.red(bottom) < 60);

        EditorView editor = PhotoEditActivity.getToolPanel(activity);
        assertEquals(View.VISIBLE, editor.getVisibility());
        assertEquals(View.GONE, PhotoEditActivity.getBottomBar(activity).getVisibility());
    }

    @Test
    public void thePagesSwitchButtonReopensTheOtherCamera() throws Exception {
        PhotoEditActivity activity = startHome();
        EditorFragment page = cameraPage(activity);
        CameraView cameraView = (CameraView) activity.findViewById(R.id.na);
        deliverSurface(cameraView);
        assertEquals(0, cameraView.getCameraId());

        page.editorView.rightIcon.performClick();
        // The reopening is queued to the GL thread.
        long end = System.currentTimeMillis() + 5000;
        while (!(cameraView.isOpened() && cameraView.getCameraId() == 1) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(cameraView.isOpened());
        assertEquals(1, cameraView.getCameraId());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }
}
