/*
 * Holds the inner recycler view of the store page's recommendation section, which the store
 * adapter fills with a three-column grid on bind.
 */
package org.galvevex;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bcorn.cermera.bctor.R;

class GridSectionViewHolder extends ItemHolder {
    final StorePageAdapter adapter;
    RecyclerView grid;

    public GridSectionViewHolder(StorePageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.grid = (RecyclerView) itemView.findViewById(R.id.v4);
    }
}
