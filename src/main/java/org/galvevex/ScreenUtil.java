package org.galvevex;

import android.app.Activity;
import android.view.Surface;

/**
 * The screen's state as the camera needs it.
 */
public class ScreenUtil {

    /**
     * How far the activity's display is turned from its natural orientation, in degrees.
     */
    public static int getDisplayRotation(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}
