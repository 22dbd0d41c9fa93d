package org.galvevex;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The camera's settings kept in the default shared preferences.
 */
public class CameraSettings {
    /**
     * JPEG quality of captured pictures, 1-100.
     */
    public static int getPhotoQuality(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_key_photo_quality", 90);
    }
}
