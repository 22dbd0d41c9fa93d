package org.galvevex;

import android.view.View;

import app.sticker.StickerStoreActivity;

/**
 * Closes the sticker store screen when the bound view is clicked.
 */
public class StickerStoreBackClickListener implements View.OnClickListener {
    private final StickerStoreActivity activity;
    public StickerStoreBackClickListener(StickerStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
