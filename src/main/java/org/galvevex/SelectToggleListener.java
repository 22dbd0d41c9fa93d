/*
 * Toggles a row item's locked flag on each click and swaps the select icon to match, using the
 * same choice bind makes. It then passes the item to the adapter's model callback when one is set.
 */
package org.galvevex;

import android.view.View;

import com.bcorn.cermera.bctor.R;

class SelectToggleListener implements View.OnClickListener {
    final DownloadViewHolder holder;
    final TextStickerData item;

    SelectToggleListener(DownloadViewHolder holder, TextStickerData item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.item.setLocked(!this.item.isLocked());
        if (this.item.isLocked()) {
            this.holder.selectIcon.setImageResource(R.drawable.st);
        } else {
            this.holder.selectIcon.setImageResource(R.drawable.ss);
        }
        if (this.holder.owner.clickListener != null) {
            this.holder.owner.clickListener.onModel(this.item);
        }
    }
}
