/*
 * Runs lifecycle work for a HostActivity on the handler's thread, chosen by message code.
 */
package org.galvevex;

import android.os.Handler;
import android.os.Message;

class EditorHandler2 extends Handler {

  final HostActivity activity;

  EditorHandler2( HostActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        // The stop is applied only if the activity is still marked stopped when the message
        // arrives.
        if (activity.stopped) {
          activity.doStop(false);
        }
        break;
      case 2:

        // Fragments are resumed first, and then the pending fragment transactions are executed.
        activity.resumeFragments();
        activity.fragments.executePendingActions();
        break;
      default:
        super.handleMessage(msg);
    }

  }
}
