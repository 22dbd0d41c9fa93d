package org.galvevex;

import android.view.View;

/**
 * The delete button click is forwarded to callback.onRefresh().
 */
class DeleteClickListener2 implements View.OnClickListener {
    final StickerViewHolder holder;

    final RefreshCallback2 callback;

    DeleteClickListener2(StickerViewHolder stickerViewHolder, RefreshCallback2 callback) {
        this.holder = stickerViewHolder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onRefresh();
    }
}
