package org.galvevex;

import android.view.View;

import app.sticker.StickerStoreActivity;

/**
 * Closes the sticker store screen when the bound view is clicked.
 */
public class FinishClickListener22 implements View.OnClickListener {
    private final StickerStoreActivity activity;
    public FinishClickListener22(StickerStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
