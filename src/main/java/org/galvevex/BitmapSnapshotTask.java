/*
 * Draws a CollageView into a new 1024x1024 ARGB bitmap and passes it to an optional callback. All
 * of this happens on whichever thread calls run.
 */
package org.galvevex;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.collage.view.CollageView;

public class BitmapSnapshotTask implements Runnable {
   final CollageView view;
   final BitmapCallback callback;

   public BitmapSnapshotTask(CollageView view, BitmapCallback callback) {
      this.view = view;
      this.callback = callback;
   }

   public void run() {
      Bitmap snapshot = Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(snapshot);
      // The same factor is used on both axes, so the view's canvas size maps onto 1024 pixels. For
      // example, a canvas size of 512 gives a scale of 2.0.
      canvas.scale((float)1024 / ((float) CollageView.getCanvasSize(this.view) * 1.0F), (float)1024 / ((float) CollageView.getCanvasSize(this.view) * 1.0F));
      this.view.draw(canvas);
      // With no callback, the snapshot is drawn and then dropped.
      if (this.callback != null) {
         this.callback.onBitmapReady(snapshot);
      }

   }
}
