/*
 * Applies a picked font to the current text sticker and closes the pickers.
 */
package org.galvevex;

import android.view.View;

class TextFontListener implements FontSelectListener {
    final PhotoEditFragment owner;

    TextFontListener(PhotoEditFragment fragment) {
        this.owner = fragment;
    }

    public void onItemSelected(PageInfo pageInfo, int index) {
        // The color toolbar is dismissed even when pageInfo is null; the font panel only closes
        // after a font is applied.
        owner.textToolbar.dismiss();
        if (pageInfo != null) {
            owner.canvasView.setTextStickerTypeface(pageInfo.getSummary());
            if (owner.bottomActionBar.getVisibility() == View.GONE) {
                owner.showBottomBar();
            }
            owner.textStickerPanel.dismiss();
        }
    }
}
