package org.galvevex;

import android.content.Context;

/**
 * See DensityUtil.
 */
public class UnitUtils {

    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dpToPx(context, dp);
    }
}
