package org.galvevex;

import android.graphics.Bitmap;

import app.graffiti.GraffitiPanel;

/**
 * Posts the loaded bitmap onto the photo view's thread.
 */
public class BitmapLoadCallback3 implements BitmapReceiver {
    final GraffitiPanel owner;

    public BitmapLoadCallback3(GraffitiPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        GraffitiPanel.getPhotoView(owner).post(new SetBitmapRunnable(this, bitmap));
    }
}
