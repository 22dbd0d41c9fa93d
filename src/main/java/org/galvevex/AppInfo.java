package org.galvevex;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * Facts about the installed app sent with API requests.
 */
public class AppInfo {
    /** The store channel, the one the application gives the tracking SDK. */
    private static final String CHANNEL = "gp";

    private final Context context;

    private AppInfo(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppInfo from(Context context) {
        return new AppInfo(context);
    }

    public static AppInfo get(Context context) {
        return from(context);
    }

    public String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    public int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public String getChannel() {
        return CHANNEL;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
