/*
 * Toggles the selection of every poster on the detail screen. It switches the action icon, fills
 * or empties the downloaded and pending lists, then recounts and hands the posters back to the
 * adapter.
 */
package org.galvevex;

import android.view.View;

import com.bcorn.cermera.bctor.R;

import java.util.List;

import app.poster.detail.PosterDetailActivity;

public class SelectAllClickListener implements View.OnClickListener {
    final PosterDetailActivity owner;

    public SelectAllClickListener(PosterDetailActivity host) {
        owner = host;
    }

    @Override
    public void onClick(View v) {
        if (!PosterDetailActivity.isAllSelectedOf(owner)) {
            PosterDetailActivity.getActionIcon(owner).setImageResource(R.drawable.st);
            for (TextStickerData item: (List<TextStickerData>) PosterDetailActivity.getPosters(owner)) {
                // Visible posters are locked and join the downloaded list. Hidden ones with a
                // non-zero x offset are unlocked and stay unlisted, and other hidden ones are
                // locked and queued as pending.
                if (item.isVisible()) {
                    PosterDetailActivity.getDownloadedPosters(owner).add(item);
                    item.setLocked(true);
                } else if (item.getOffsetX() != 0) {
                    item.setLocked(false);
                } else {
                    item.setLocked(true);
                    PosterDetailActivity.getPendingPosters(owner).add(item);
                }
            }
        } else {
            // Only the deselect path clears the all-selected flag here; both lists drop every
            // poster, but the lock flags keep their values.
            PosterDetailActivity.setAllSelectedOf(owner, false);
            PosterDetailActivity.getActionIcon(owner).setImageResource(R.drawable.ss);
            PosterDetailActivity.getDownloadedPosters(owner).removeAll(PosterDetailActivity.getPosters(owner));
            PosterDetailActivity.getPendingPosters(owner).removeAll(PosterDetailActivity.getPosters(owner));
        }
        PosterDetailActivity.countSelectedOf(owner);
        PosterDetailActivity.getAdapter(owner).replaceItems(PosterDetailActivity.getPosters(owner));
    }
}
