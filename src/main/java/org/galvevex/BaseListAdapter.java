/*
 * Backs a list view with an in-memory list. Each bind attaches new click and long-click forwarders
 * that hold that row's item, then lets the subclass fill in the row.
 */
package org.galvevex;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the item list, dispatches item click/long-click to a listener, and delegates binding to subclasses.
 */
public abstract class BaseListAdapter<T, V extends ListViewHolder> extends MenuView<V> {
    /**
     * Owned by the adapter and changed in place; getItems returns this same list.
     */
    private List<T> items = new ArrayList<>();
    protected Context context;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        T item = items.get(position);
        holder.itemView.setOnClickListener(new BaseItemClickListener(this, item, holder));
        holder.itemView.setOnLongClickListener(new BaseItemLongClickListener(this, item, holder));
        bindItem(holder, item);
        onItemBind(holder, item, position);
    }

    protected abstract void bindItem(V holder, T item);
    protected void onItemBind(V holder, T item, int position) { }
    public T getItem(int position) {
        // A position at or past the end gives null, for example 5 with three items; a negative one
        // still throws.
        return position < items.size() ? items.get(position) : null;
    }
    /**
     * Neither clear nor addAll refreshes the view, so the caller must notify after changing the
     * list.
     */
    public void clear() {
        items.clear();
    }
    public void addAll(List<? extends T> srcItems) {
        // A null source is ignored and the list is left as it was.
        if (srcItems != null) {
            items.addAll(srcItems);
        }
    }
    OnItemClickListener itemListener;
    public void setOnItemClickListener(OnItemClickListener l) {
        itemListener = l;
    }

    OnItemLongClickListener itemLongListener;
}
