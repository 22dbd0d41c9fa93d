package org.galvevex;

import android.content.Context;

/**
 * The same preferences as SharedPrefsHelper.
 */
public class PrefsUtil {

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return SharedPrefsHelper.getBoolean2(context, key, defValue);
    }
}
