package org.galvevex;

import android.view.View;

/**
 * Row holder; adapters typed on it also take ItemViewHolder and BaseViewHolder rows.
 */
public abstract class ItemHolder extends ListViewHolder {

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
