/*
 * Posted on the UI thread by ResultCallback when a result fails, and shows the editor's exit
 * dialog.
 */
package org.galvevex;

class ReloadRunnable implements Runnable {
  final ResultCallback callback;

  ReloadRunnable(ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.editor.showExitDialog();
  }
}
