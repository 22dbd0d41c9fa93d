package org.galvevex;

import android.graphics.Bitmap;

/**
 * Records the chosen tab and, once a bitmap arrives, swaps in the preview.
 */
class BitmapLoadCallback implements PictureListener {
  final EditorFragment editor;


  final int position;

  BitmapLoadCallback(EditorFragment editor, int position) {
    this.editor = editor;
    this.position = position;

  }

  @Override
  public void onBitmapLoaded(Bitmap bitmap) {
    try {
      // The tab is set even when the bitmap is null.
      editor.selectedTab = position;
      if (bitmap != null) {
        // Stored before the draw event is sent: on the UI thread the runnable runs at once and
        // takePhoto reads the bitmap.
        PhotoEditFragment.setOriginBitmap(bitmap);

        // View updates must run on the UI thread; this callback may arrive off it.
        editor.getActivity().runOnUiThread(new SetPhotoDrawableRunnable(this));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
