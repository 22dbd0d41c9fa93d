/*
 * List of IconItem entries, each shown by an IconViewHolder with its image and label resources.
 * setItems replaces the contents through the base adapter's clear and addAll.
 */
package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import java.util.List;

public class IconAdapter extends BaseListAdapter<Object, ItemViewHolder> {

    public IconAdapter(Context context) {
        super(context);
    }

    public void setItems(List<IconItem> items) {
        clear();
        addAll(items);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public IconViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.cz, parent, false);
        return new IconViewHolder(this, view);
    }

    @Override
    protected void bindItem(ItemViewHolder holder, Object item) {
        IconItem i = (IconItem) item;
        // The cast picks the IconViewHolder overload; without it the call would resolve to this
        // same method and recurse.
        bindItem((IconViewHolder) holder, i);
    }

    protected void bindItem(IconViewHolder holder, IconItem item) {
        holder.bind(item);
    }
}
