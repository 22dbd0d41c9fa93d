package org.galvevex;

import android.view.View;

/**
 * The delete button click is forwarded to callback.onRefresh().
 */
class DeleteButtonClickListener implements View.OnClickListener {
    final StickerViewHolder holder;

    final RowActionCallback callback;

    DeleteButtonClickListener(StickerViewHolder stickerViewHolder, RowActionCallback callback) {
        this.holder = stickerViewHolder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onRefresh();
    }
}
