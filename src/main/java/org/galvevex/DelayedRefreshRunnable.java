/*
 * Posted by VisibilityCallback with a delay, then starts the editor's focus.
 */
package org.galvevex;

class DelayedRefreshRunnable implements Runnable {
  final VisibilityCallback callback;

  DelayedRefreshRunnable(VisibilityCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.editor.startFocus();
  }
}
