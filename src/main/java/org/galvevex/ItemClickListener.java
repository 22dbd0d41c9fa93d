package org.galvevex;

import app.sticker.detail.StickerDetailActivity;

import app.sticker.StickerStoreActivity;

/**
 * Opens sticker details for the clicked group, passing the store's full sticker list along with
 * it.
 */
public class ItemClickListener implements OnItemClickListener {
    private final StickerStoreActivity activity;
    public ItemClickListener(StickerStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(MenuView baseListAdapter, Object obj, int position) {
        // The clicked object must be a StickerGroup, or the cast throws.
        StickerDetailActivity.start(activity, ((StickerGroup) obj).getName(), StickerStoreActivity.getStickerList(activity));
    }
}
