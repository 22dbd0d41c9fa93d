package org.galvevex;

import app.sticker.detail.StickerDetailActivity;

import app.sticker.StickerStoreActivity;

/**
 * Opens the detail of the clicked pack, passing on where the store was opened from.
 */
public class ItemClickListener implements OnItemClickListener {
    private final StickerStoreActivity activity;
    public ItemClickListener(StickerStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(MenuView baseListAdapter, Object obj, int position) {
        // The clicked object must be a TextStickerData, or the cast throws.
        StickerDetailActivity.start(activity, ((TextStickerData) obj).getType(), StickerStoreActivity.getOpenTarget(activity));
    }
}
