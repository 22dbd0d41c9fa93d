/*
 * Routes adjust-view events to the owning PhotoEditFragment, toggling its confirm bar and
 * restoring the canvas from the shared originBitmap.
 */
package org.galvevex;

import android.graphics.Bitmap;
import android.view.View;

import app.editor.crop.activity.ImageCropActivity;

class AdjustListener implements AdjustResultListener {
    final PhotoEditFragment owner;

    AdjustListener(PhotoEditFragment fragment) {
        this.owner = fragment;
    }

    public void onFinish() {
        if (owner.canvasView != null) {
            owner.canvasView.setPhotoView(PhotoEditFragment.originBitmap);
        }
    }

    public void onCancel() {
        owner.bottomActionBar.setVisibility(View.GONE);
    }

    public void onSuccess() {
        owner.bottomActionBar.setVisibility(View.VISIBLE);
    }

    public void onBitmap(Bitmap bitmap) {
        // The bitmap is parked in a static slot first, because launch receives only the fragment.
        ImageCropActivity.setPendingBitmap(bitmap);
        ImageCropActivity.launch(owner);
    }
}
