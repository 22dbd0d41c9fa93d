/*
 * A holder for the store page's spacer and footer rows, which bind no data.
 */
package org.galvevex;

import android.view.View;

class SpacerViewHolder extends ItemHolder {
    final StorePageAdapter adapter;

    public SpacerViewHolder(StorePageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
