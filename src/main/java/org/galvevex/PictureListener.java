package org.galvevex;

import android.graphics.Bitmap;

/**
 * Receives the bitmap decoded from a captured picture.
 */
public interface PictureListener {
    void onBitmapLoaded(Bitmap bitmap);
}
