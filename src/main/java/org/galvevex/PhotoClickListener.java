/*
 * Forwards plain clicks on a PhotoView to its long-click listener, passing the view's bounds,
 * photo path and selected flag; without a listener the click does nothing.
 */
package org.galvevex;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {
    final PhotoView _this;

    PhotoClickListener(PhotoView photoView) {
        _this = photoView;
    }

    @Override
    public void onClick(View view) {
        if (_this.longClickListener != null) {
            _this.longClickListener.onViewLongClick(_this.bounds, _this.photoPath, _this.selected);
        }
    }
}
