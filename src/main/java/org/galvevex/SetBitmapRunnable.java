package org.galvevex;

import android.graphics.Bitmap;

import app.graffiti.GraffitiPanel;

/**
 * Sets the bitmap on the graffiti photo view on its thread.
 */
class SetBitmapRunnable implements Runnable {
    final BitmapLoadCallback3 owner;
    final Bitmap bitmap;

    SetBitmapRunnable(BitmapLoadCallback3 owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        GraffitiPanel.getPhotoView(owner.owner).setImageBitmap(bitmap);
    }
}
