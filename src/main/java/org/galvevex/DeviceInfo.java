package org.galvevex;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Facts about the device sent with API requests.
 */
public class DeviceInfo {
    private static final DeviceInfo instance = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return instance;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** Screen size in pixels, as "WIDTHxHEIGHT". */
    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /** Country code of the mobile network, empty without one. */
    public static String getGeo(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm == null ? null : tm.getNetworkCountryIso();
        return country == null ? "" : country;
    }

    public String getUserAgent() {
        return System.getProperty("http.agent");
    }
}
