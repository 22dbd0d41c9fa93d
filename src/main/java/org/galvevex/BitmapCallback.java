/*
 * Callback that receives a finished bitmap, such as a collage snapshot.
 */
package org.galvevex;

import android.graphics.Bitmap;

public interface BitmapCallback {
   void onBitmapReady(Bitmap bitmap);
}
