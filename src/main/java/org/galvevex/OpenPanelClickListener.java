/*
 * Opens the share dialog for the sticker detail screen on each click, using a new helper each
 * time.
 */
package org.galvevex;

import android.view.View;

import app.sticker.detail.StickerDetailActivity;

public class OpenPanelClickListener implements View.OnClickListener {
    private final StickerDetailActivity activity;
    public OpenPanelClickListener(StickerDetailActivity activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        new ShareDialogHelper().showShareDialog(activity);
    }
}
