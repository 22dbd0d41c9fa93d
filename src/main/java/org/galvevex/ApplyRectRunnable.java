/*
 * Applies a stored focus rectangle to the editor's camera view when run.
 */
package org.galvevex;

import android.graphics.Rect;

class ApplyRectRunnable implements Runnable {
  final EditorFragment editor;

  final Rect rect;

  ApplyRectRunnable(EditorFragment editor,  Rect rect) {
    this.editor = editor;
    this.rect = rect;
  }

  @Override
  public void run() {

    // Nothing happens while a focus is already in progress, so a new tap cannot replace an active
    // focus area.
    if (!editor.filterManager.isFocusing()) {
      editor.focusRect = this.rect;
      // The focus view's measured size gives the bounds the rectangle is mapped against; the focus
      // indicator is shown only when the camera accepts the area.
      if (editor.cameraView.setFocusArea(rect, editor.focusView.getMeasuredWidth(),
              editor.focusView.getMeasuredHeight())) {
        editor.filterManager.showFocus();
      }
    }



  }
}
