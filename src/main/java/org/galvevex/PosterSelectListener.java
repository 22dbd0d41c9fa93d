/*
 * Applies a selection change for one poster to the detail screen's pending and downloaded lists,
 * then recounts the selection.
 */
package org.galvevex;

import java.util.List;

import app.poster.detail.PosterDetailActivity;

public class PosterSelectListener implements ModelCallback {
    final PosterDetailActivity owner;

    public PosterSelectListener(PosterDetailActivity host) {
        owner = host;
    }

    @Override
    public void onModel(TextStickerData selected) {
        for (TextStickerData item: (List<TextStickerData>) PosterDetailActivity.getPosters(owner)) {
            // Only the first poster with the same type is updated. Locking adds the selected
            // object to the downloaded list if visible, otherwise to pending; unlocking removes it
            // from both. With no match nothing changes, but the recount still runs.
            if (item.getType() == selected.getType()) {
                item.setLocked(selected.isLocked());
                if (selected.isLocked()) {
                    if (selected.isVisible()) {
                        PosterDetailActivity.getDownloadedPosters(owner).add(selected);
                    } else {
                        PosterDetailActivity.getPendingPosters(owner).add(selected);
                    }
                } else {
                    PosterDetailActivity.getPendingPosters(owner).remove(selected);
                    PosterDetailActivity.getDownloadedPosters(owner).remove(selected);
                }
                break;
            }
        }
        PosterDetailActivity.countSelectedOf(owner);
    }
}
