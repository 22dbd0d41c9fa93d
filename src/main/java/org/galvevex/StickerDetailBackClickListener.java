package org.galvevex;

import android.view.View;

import app.sticker.detail.StickerDetailActivity;

/**
 * Closes the sticker detail screen when the bound view is clicked.
 */
public class StickerDetailBackClickListener implements View.OnClickListener {
    private final StickerDetailActivity activity;
    public StickerDetailBackClickListener(StickerDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
