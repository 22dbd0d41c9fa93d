/*
 * Forwards a local broadcast to the editor fragment: when an intent carrying the
 * CameraApplication.TAG action arrives, it calls the fragment's onReady.
 */
package org.galvevex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.CameraApplication;

class ActionReceiver extends BroadcastReceiver {
    final EditorFragment editor;

    ActionReceiver(EditorFragment instance) {
        this.editor = instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (CameraApplication.TAG.equals(intent.getAction())) {
            this.editor.onReady();
        }
    }
}
