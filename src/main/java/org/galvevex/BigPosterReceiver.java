/*
 * Listens for broadcasts on the gallery's behalf. The application's tag action refreshes the shown
 * status, and the poster action hands the id from the intent to the gallery's downloadPosterAt.
 */
package org.galvevex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.CameraApplication;

import app.poster.gallery.PosterGalleryActivity;

public class BigPosterReceiver extends BroadcastReceiver {
    final PosterGalleryActivity owner;

    public BigPosterReceiver(PosterGalleryActivity host) {
        owner = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (CameraApplication.TAG.equals(intent.getAction())) {
            PosterGalleryActivity.refreshStatus(owner);
        } else if ("ACTION_POSTER".equals(intent.getAction())) {
            // A missing extra yields id 0.
            int id = intent.getIntExtra("download_item_id", 0);
            PosterGalleryActivity.downloadPosterAt(owner, id);
        }
    }
}
