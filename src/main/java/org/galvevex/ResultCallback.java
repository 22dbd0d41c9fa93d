/*
 * Reacts to a reported result by showing the editor's exit dialog on failure.
 */
package org.galvevex;

class ResultCallback implements ResultListener {
  final EditorFragment editor;

  ResultCallback(EditorFragment editor) {
    this.editor = editor;
  }

  @Override
  public void onResult(boolean success, String errorMsg) {
    // Success does nothing; on failure the dialog work goes through runOnUiThread whichever thread
    // reports.
    if (!success) {
      editor.getActivity().runOnUiThread(new ReloadRunnable(this));
    }
  }
}
