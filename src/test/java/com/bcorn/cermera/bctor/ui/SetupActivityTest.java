package com.bcorn.cermera.bctor.ui;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetupActivityTest {

    public static class TargetActivity extends Activity {
    }

    @After
    public void tearDown() {
        SetupActivity.setTargetActivity(null);
    }

    @Test
    public void launcherStartsItsTargetAndFinishes() {
        SetupActivity.setTargetActivity(TargetActivity.class);

        SetupActivity launcher = Robolectric.buildActivity(SetupActivity.class).setup().get();

        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
