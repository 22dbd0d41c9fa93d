/*
 * Starts a delayed focus whenever the editor fragment becomes visible.
 */
package org.galvevex;

class VisibilityCallback implements VisibilityListener {
  final EditorFragment editor;

  VisibilityCallback(EditorFragment editor) {
    this.editor = editor;
  }

  @Override
  public void onVisibilityChanged(boolean isFragmentVisible) {
    if (isFragmentVisible) {
      // After a 300 ms delay on the editor's handler, DelayedRefreshRunnable calls startFocus;
      // becoming hidden does nothing.
      editor.handler.postDelayed(new DelayedRefreshRunnable(this), 300);

    }
  }
}
