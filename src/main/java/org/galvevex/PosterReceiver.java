package org.galvevex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import app.CameraApplication;

import app.poster.detail.PosterDetailActivity;

/**
 * Updates the poster detail list from broadcasts. The application tag refreshes the whole adapter,
 * while the poster action refreshes only the first row whose type equals the download_item_id
 * extra.
 */
public class PosterReceiver extends BroadcastReceiver {
    final PosterDetailActivity owner;

    public PosterReceiver(PosterDetailActivity host) {
        owner = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (CameraApplication.TAG.equals(intent.getAction())) {
            PosterDetailActivity.refreshAdapterOf(owner);
        } else if ("ACTION_POSTER".equals(intent.getAction())) {
            int id = intent.getIntExtra("download_item_id", 0);
            // The adapter may not exist yet; in that case the broadcast is ignored.
            if (PosterDetailActivity.getAdapter(owner) == null) {
                return;
            }
            List<TextStickerData> items = (List) PosterDetailActivity.getAdapter(owner).getItems();
            // A linear scan in which the break limits the refresh to one row; when nothing
            // matches, no row is refreshed.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getType() == id) {
                    PosterDetailActivity.getAdapter(owner).refreshItem(i);
                    break;
                }
            }
        }
    }
}
