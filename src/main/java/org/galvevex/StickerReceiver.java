/*
 * Receives broadcasts for the sticker store. The application tag refreshes the store, and the
 * sticker action passes the download_item_id extra, 0 when absent, to the activity's onDownloaded.
 */
package org.galvevex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.sticker.StickerStoreActivity;

import app.CameraApplication;

public class StickerReceiver extends BroadcastReceiver {
    final StickerStoreActivity owner;

    public StickerReceiver(StickerStoreActivity host) {
        owner = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (CameraApplication.TAG.equals(intent.getAction())) {
            StickerStoreActivity.refresh(owner);
        } else if ("ACTION_STICKER".equals(intent.getAction())) {
            int id = intent.getIntExtra("download_item_id", 0);
            owner.onDownloaded(id);
        }
    }
}
