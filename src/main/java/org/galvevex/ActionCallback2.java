package org.galvevex;

/**
 * Starts focusing once the listener reports ready.
 */
class ActionCallback2 implements ReadyListener {
  final EditorFragment editor;

  ActionCallback2(EditorFragment editor) {
    this.editor = editor;
  }

  @Override
  public void onReady() {
    editor.startFocus();
  }
}
