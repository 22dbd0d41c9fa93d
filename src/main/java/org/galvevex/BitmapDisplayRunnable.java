/*
 * Carries a bitmap to the photo editor: run stores it as PhotoEditFragment's origin bitmap, then
 * shows it on the holder owner's canvas view; since it changes views, run must execute on the main
 * thread.
 */
package org.galvevex;

import android.graphics.Bitmap;
import android.view.View;

class BitmapDisplayRunnable implements Runnable {
   final BitmapResultCallback holder;
   final Bitmap bitmap;

   BitmapDisplayRunnable(BitmapResultCallback holder, Bitmap bitmap) {
      this.holder = holder;
      this.bitmap = bitmap;
   }

   public void run() {
      PhotoEditFragment.setOriginBitmap(this.bitmap);
      this.holder.owner.canvasView.setPhotoView(this.bitmap);
      // Only a gone canvas is revealed; an INVISIBLE one stays hidden.
      if (this.holder.owner.canvasView.getVisibility() == View.GONE) {
         this.holder.owner.canvasView.setVisibility(View.VISIBLE);
      }
   }
}
