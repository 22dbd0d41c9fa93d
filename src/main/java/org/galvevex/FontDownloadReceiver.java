/*
 * Receives broadcasts for the font detail screen. The application tag refreshes its button state,
 * and the font action passes the intent's download_item_id extra, or 0 when it is absent, to
 * startDownloadFor.
 */
package org.galvevex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.CameraApplication;

import app.font.detail.FontDetailActivity;

public class FontDownloadReceiver extends BroadcastReceiver {
    final FontDetailActivity owner;

    public FontDownloadReceiver(FontDetailActivity host) {
        owner = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (CameraApplication.TAG.equals(intent.getAction())) {
            FontDetailActivity.refreshButtonState(owner);
        } else if ("ACTION_FONT".equals(intent.getAction())) {
            int id = intent.getIntExtra("download_item_id", 0);
            FontDetailActivity.startDownloadFor(owner, id);
        }
    }
}
