package org.galvevex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.splash.SplashActivity;

/**
 * The permission to draw over other apps: whether it is granted, the system screen that grants
 * it, and the app's guide screen that asks for it.
 */
public class OverlayPermissionHelper {

    /** Before API 23 the permission is granted at install. */
    public static boolean isOverlayPermissionGranted(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    /** Opens the system screen where the user grants the permission to this app. */
    public static void requestOverlayPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK because callers pass the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openOverlayGuide(Context context) {
        SplashActivity.startSplash(context);
    }
}
