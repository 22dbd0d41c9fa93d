/*
 * Handles the confirm bar's two buttons for PhotoEditFragment, either dropping back to the
 * unedited state or committing through applyEdit.
 */
package org.galvevex;

import android.view.View;

class BottomBarListener implements ViewEventListener {
    final PhotoEditFragment owner;

    BottomBarListener(PhotoEditFragment fragment) {
        this.owner = fragment;
    }

    public void onReapply(View v) {
        // In edit mode the adjustments are reset and the canvas goes back to originBitmap, while
        // the bar stays open.
        if (owner.currentMode == EditMode.MODE_FUNCTION_EDIT) {
            owner.adjustView.reset();
            owner.canvasView.setPhotoView(PhotoEditFragment.originBitmap);
        } else {
            owner.canvasView.confirmCurrentEdit();
            // A filter choice may have hidden the canvas, so it is shown again.
            if (owner.canvasView.getVisibility() == View.GONE) {
                owner.canvasView.setVisibility(View.VISIBLE);
            }

            owner.barVisible = false;
            owner.bottomActionBar.setVisibility(View.GONE);
        }
    }

    public void onCommit(View v) {
        owner.applyEdit();
        owner.barVisible = false;
    }
}
