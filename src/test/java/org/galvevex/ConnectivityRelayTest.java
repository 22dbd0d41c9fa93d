package org.galvevex;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowConnectivityManager;

import app.CameraApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The alarm set at start refreshes the config; offline the task is kept, and the connectivity
 * broadcast (NetworkChangeReceiver) runs it once a network is back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CameraApplication.class)
public class ConnectivityRelayTest {

    @After
    public void tearDown() throws Exception {
        FontStoreTest.forgetConfig();
    }

    @Test
    public void configTaskKeptOfflineRunsOnReconnect() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(2 * 3600000L, alarm.interval);
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setDefaultNetworkActive(false);

        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        // Offline the config task did not run: no request was built.
        assertNull(ImageCacheManager.getInstance(null));

        network.setDefaultNetworkActive(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        // The kept task ran: its config request was built on Volley's queue.
        assertNotNull(ImageCacheManager.getInstance(null).getImageCache());
    }
}
