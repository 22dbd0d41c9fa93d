/*
 * StickerViewHolder.setActions attaches this listener to the move-to-top button; a click passes on
 * to the callback's onCancel.
 */
package org.galvevex;

import android.view.View;

class MoveTopClickListener implements View.OnClickListener {
    final StickerViewHolder holder;

    final RowActionCallback callback;

    MoveTopClickListener(StickerViewHolder stickerViewHolder, RowActionCallback callback) {
        this.holder = stickerViewHolder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onCancel();
    }
}
