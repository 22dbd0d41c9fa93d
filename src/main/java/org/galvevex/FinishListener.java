/*
 * Closes the editor's hosting activity whichever way the dialog is answered.
 */
package org.galvevex;

class FinishListener implements DialogChoiceListener {
  final EditorFragment editor;

  FinishListener(EditorFragment editor) {
    this.editor = editor;
  }

  @Override
  public void onCancel() {
    editor.getActivity().finish();
  }

  @Override
  public void onConfirm() {
    editor.getActivity().finish();
  }
}
