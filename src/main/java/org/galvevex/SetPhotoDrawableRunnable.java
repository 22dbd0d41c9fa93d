/*
 * Run on the UI thread after BitmapLoadCallback has stored a loaded bitmap; swaps the left icon
 * and then sends the draw event.
 */
package org.galvevex;

import com.bcorn.cermera.bctor.R;

class SetPhotoDrawableRunnable implements Runnable {
  final BitmapLoadCallback callback;

  SetPhotoDrawableRunnable(BitmapLoadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.editor.editorView.leftIcon.setImageDrawable(callback.editor.getResources().getDrawable(R.drawable.kb));


    callback.editor.dispatchEvent(EditorEvent.DRAWPHOTE);
  }
}
