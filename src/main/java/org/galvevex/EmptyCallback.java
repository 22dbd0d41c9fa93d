/*
 * Keeps an editor reference; it overrides nothing from EditorListener.
 */
package org.galvevex;

class EmptyCallback implements EditorListener {
  final EditorFragment editor;

  EmptyCallback(EditorFragment editor) {
    this.editor = editor;
  }
}
