/*
 * Callback that receives a tapped photo view's bounds, photo path and selection state.
 */
package org.galvevex;

import android.graphics.Rect;

public interface OnViewLongClickListener {
    void onViewLongClick(Rect bounds, String photoPath, boolean isSelected);
}
