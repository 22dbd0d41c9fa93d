/*
 * Shows a filtered bitmap in the photo view of the edit view held by the FilteredBitmapCallback
 * that created this runnable.
 */
package org.galvevex;

import android.graphics.Bitmap;

import view.PhotoEditView;

class SetBitmapRunnable implements Runnable {
    final FilteredBitmapCallback owner;
    final Bitmap bitmap;

    SetBitmapRunnable(FilteredBitmapCallback owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        PhotoEditView.getPhotoView(owner.owner).setImageBitmap(bitmap);
    }
}
