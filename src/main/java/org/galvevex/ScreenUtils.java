package org.galvevex;

import android.content.Context;

/**
 * See DensityUtil.
 */
public class ScreenUtils {

    public static int dpToPx(Context context, int dp) {
        return PuzzleUtils.dpToPx(context, dp);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtil.getScreenHeight(context);
    }
}
