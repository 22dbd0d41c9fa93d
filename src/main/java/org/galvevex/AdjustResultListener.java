package org.galvevex;

import android.graphics.Bitmap;

public interface AdjustResultListener {
   void onBitmap(Bitmap bitmap);

   void onSuccess();

   void onCancel();

   void onFinish();
}
