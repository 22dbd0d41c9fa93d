package org.galvevex;

/**
 * Starts focusing once the listener reports ready.
 */
class FocusReadyCallback implements ReadyListener {
  final EditorFragment editor;

  FocusReadyCallback(EditorFragment editor) {
    this.editor = editor;
  }

  @Override
  public void onReady() {
    editor.startFocus();
  }
}
