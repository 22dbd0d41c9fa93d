/*
 * Forwards a row click to the adapter's item listener. It passes the item captured when the row
 * was bound and the holder's position read at click time.
 */
package org.galvevex;

import android.view.View;

class BaseItemClickListener implements View.OnClickListener {
    final Object item;
    final ListViewHolder holder;

    final BaseListAdapter adapter;

    BaseItemClickListener(BaseListAdapter adapter, Object item, ListViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemListener != null) {
            // The listener is looked up on each click, so one set or replaced after binding still
            // gets the click.
            adapter.itemListener.onItemClick(adapter, item, holder.getAdapterPosition());
        }
    }
}
