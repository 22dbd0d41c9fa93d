package org.galvevex;

import android.view.View;

/**
 * Row holder; adapters typed on it also take ListItemHolder rows.
 */
public abstract class BaseViewHolder extends ItemViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
