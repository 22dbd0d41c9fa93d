/*
 * Broadcast receiver that asks the sticker panel to download an item when an
 * ACTION_TYPE_DEIT_STICKER intent arrives, ignoring intents whose action equals the application's
 * tag.
 */
package org.galvevex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.CameraApplication;

import sticker.home.StickerPanel;

public class DownloadStickerReceiver extends BroadcastReceiver {

    final StickerPanel panel;

    public DownloadStickerReceiver(StickerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!CameraApplication.TAG.equals(intent.getAction())) {
            if ("ACTION_TYPE_DEIT_STICKER".equals(intent.getAction())) {
                // If the extra is missing, the id is 0.
                int downloadItemId = intent.getIntExtra("download_item_id", 0);
                StickerPanel.downloadSticker(panel, downloadItemId);
            }
        }
    }

}
