package org.galvevex;

import android.graphics.Rect;

/**
 * Callback for a changed rectangle and for its release.
 */
public interface RectListener {
    void onRectChanged(Rect rect);
    void onRelease();
}
