/*
 * Run after a focus completes: dispatches the show-edit event, clears the editor's focusing flag
 * and shows the camera view.
 */
package org.galvevex;

class ShowEditRunnable implements Runnable {
  final EditorFragment editor;

  ShowEditRunnable(EditorFragment editor) {
    this.editor = editor;
  }

  @Override
  public void run() {
    editor.dispatchEvent(EditorEvent.SHOWEDITFRAGMENT);
    editor.focusing = false;
    editor.cameraView.show();

  }
}
