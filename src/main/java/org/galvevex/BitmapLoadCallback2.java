package org.galvevex;

import android.graphics.Bitmap;

public interface BitmapLoadCallback2 {
   void onBitmap(Bitmap bitmap);

   void onSuccess();

   void onCancel();

   void onFinish();
}
