package org.galvevex;

import android.content.Context;

/**
 * dp/px conversion (through PuzzleUtils.dpToPx) and screen size in pixels. Callers pass whole dp
 * values, so float arguments are rounded first.
 */
public class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        return PuzzleUtils.dpToPx(context, Math.round(dp));
    }

    public static int dp2px(Context context, int dp) {
        return PuzzleUtils.dpToPx(context, dp);
    }

    public static int px2dp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
