/*
 * Forwards a row long press to the adapter's long-click listener. It passes the item captured at
 * bind time and the holder's position read at press time.
 */
package org.galvevex;

import android.view.View;

class BaseItemLongClickListener implements View.OnLongClickListener {
    final Object item;
    final ListViewHolder holder;

    final BaseListAdapter adapter;

    BaseItemLongClickListener(BaseListAdapter adapter, Object item, ListViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // With no listener this returns false, so the long press is not consumed and the view's
        // default handling goes on.
        return adapter.itemLongListener != null && adapter.itemLongListener.onItemLongClick(adapter, item, holder.getAdapterPosition());
    }
}
