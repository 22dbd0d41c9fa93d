package org.galvevex;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Colour resources on every API level.
 */
public class ContextColors {

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
