package org.galvevex;

import android.graphics.Bitmap;

import view.PhotoEditView;

/**
 * Posts the loaded bitmap onto the photo view's thread.
 */
public class FilteredBitmapCallback implements BitmapCallback {
    final PhotoEditView owner;

    public FilteredBitmapCallback(PhotoEditView owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        PhotoEditView.getPhotoView(owner).post(new SetBitmapRunnable(this, bitmap));
    }
}
