package org.galvevex;

import android.content.Context;
import android.content.res.Resources;

/**
 * See DensityUtil; dp2px without a context uses the system display density.
 */
public class DisplayUtils {

    public static int dpToPx(Context context, int dp) {
        return PuzzleUtils.dpToPx(context, dp);
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
