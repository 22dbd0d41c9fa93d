package org.galvevex;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.bcorn.cermera.bctor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import app.color.ColorListActivity;
import app.photopick.PhotoPickActivity;
import app.player.controls.PlayerControlView;
import app.poster.list.PosterListActivity;
import app.sticker.StickerStoreActivity;
import app.store.font.StoreFontListActivity;
import photo.editor.PhotoEditActivity;
import server.ContentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen's store tab: its page fills from the content server stand-in, and each of the
 * five entries opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowJpegCamera.class)
public class StoreFromHomeTest {

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
    }

    @Test
    public void eachEntryOfTheStoreTabOpensItsScreen() throws Exception {
        PhotoEditActivity home = Robolectric.buildActivity(PhotoEditActivity.class).setup().get();
        idle();
        PlayerControlView bar = home.findViewById(R.id.gc);
        bar.stopButton.performClick();
        idle();
        assertEquals(1, ((ViewPager) home.findViewById(R.id.gd)).getCurrentItem());
        ShopFragment page = (ShopFragment) PhotoEditActivity.getPagerAdapter(home).getItem(1);
        long end = System.currentTimeMillis() + 30000;
        while (page.stateView.getState() != LoadState.CONTENT || page.getView().findViewById(R.id.v4) == null) {
            idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
        assertEquals(2, ((RecyclerView) page.getView().findViewById(R.id.v4)).getAdapter().getItemCount());

        Class<?>[] screens = {PosterListActivity.class, PhotoPickActivity.class, StickerStoreActivity.class,
                StoreFontListActivity.class, ColorListActivity.class};
        RecyclerView entries = page.getView().findViewById(R.id.uj);
        shadowOf(home).clearNextStartedActivities();
        for (int i = 0; i < screens.length; i++) {
            entries.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertNotNull(started);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
