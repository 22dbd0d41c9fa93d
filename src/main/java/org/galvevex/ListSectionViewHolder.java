/*
 * Holds the inner recycler view of the store page's entry section, which the store adapter fills
 * with a two-column grid of icons.
 */
package org.galvevex;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bcorn.cermera.bctor.R;

class ListSectionViewHolder extends ItemHolder {
    final StorePageAdapter adapter;
    RecyclerView list;

    public ListSectionViewHolder(StorePageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.list = (RecyclerView) itemView.findViewById(R.id.uj);
    }
}
