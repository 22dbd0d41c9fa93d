/*
 * Applies a picked color to the current text sticker, ignoring the type, index and alpha
 * arguments.
 */
package org.galvevex;

import android.view.View;

class TextColorListener implements ColorClickListener {
    final PhotoEditFragment owner;

    TextColorListener(PhotoEditFragment fragment) {
        this.owner = fragment;
    }

    public void onColorSelected(BackgroundType type, int color, int colorIndex, int alpha) {
        this.owner.canvasView.setTextStickerColor(color);
        // The bar is revealed so the color change can be confirmed.
        if (owner.bottomActionBar.getVisibility() == View.GONE) {
            owner.showBottomBar();
        }
    }
}
