package app.splash;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.bcorn.cermera.bctor.R;

import org.galvevex.SharedPrefsHelper;
import org.galvevex.StringConstants2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The overlay-permission guide: dismissing counts, and the screen closes once the permission is
 * granted.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(false);
    }

    @After
    public void tearDown() {
        ShadowSettings.setCanDrawOverlays(false);
    }

    @Test
    public void dismissCountsOneMoreAndCloses() {
        SharedPrefsHelper.putInt(app, StringConstants2.PREF_PERMISSION_DISMISS_COUNT, 1);
        SplashActivity guide = Robolectric.buildActivity(SplashActivity.class).setup().get();

        guide.findViewById(R.id.im).performClick();

        assertEquals(2, SharedPrefsHelper.getInt2(app, StringConstants2.PREF_PERMISSION_DISMISS_COUNT, 0));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void retryAsksForThePermissionAndTheGuideClosesOnceGranted() {
        SharedPrefsHelper.putInt(app, StringConstants2.PREF_PERMISSION_DISMISS_COUNT, 1);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity guide = controller.get();
        assertFalse(guide.isFinishing());

        guide.findViewById(R.id.in).performClick();
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:" + app.getPackageName(), asked.getDataString());

        // Still missing: the guide polls again and stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(guide.isFinishing());

        // Granted: the next poll brings the guide to the front, and on resume it closes.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        Intent front = shadowOf(guide).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), front.getComponent().getClassName());
        controller.pause().resume();

        assertTrue(guide.isFinishing());
        assertEquals(0, SharedPrefsHelper.getInt2(app, StringConstants2.PREF_PERMISSION_DISMISS_COUNT, -1));
    }
}
