/*
 * Holds the splash activity through a weak reference, so a message that is still pending does not
 * keep the activity in memory. Every message, whatever its contents, triggers a restart.
 */
package org.galvevex;

import android.os.Handler;
import android.os.Message;

import app.splash.SplashActivity;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    java.lang.ref.WeakReference<SplashActivity> activityRef;
    public WeakHandler(SplashActivity activity) {
        this.activityRef = new java.lang.ref.WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        SplashActivity act = activityRef.get();
        // Once the activity has been collected, the message is dropped.
        if (act != null) {
            SplashActivity.triggerRestart(act);
        }
    }
}
