package org.galvevex;

import android.view.View;

/**
 * Row holder; adapters typed on it also take BaseViewHolder rows.
 */
public abstract class ItemViewHolder extends ItemHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
