/*
 * Adapter for a grid of sticker items, used by the store page for its recommendations.
 * replaceItems clears and refills the list without sending a change notification, so it fits being
 * called before the adapter is attached, as the store page does. Every view type inflates the same
 * cell layout, and binding hands each item to its cell.
 */
package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import java.util.List;

public class GridAdapter extends BaseListAdapter<Object, ItemHolder> {
    public GridAdapter(Context ctx) {
        super(ctx);
    }

    public void replaceItems(List<TextStickerData> items) {
        clear();
        addAll(items);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int type) {
        return newHolder(parent, type);
    }

    public GridItemViewHolder newHolder(ViewGroup parent, int type) {
        return new GridItemViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.d0, parent, false));
    }

    @Override
    protected void bindItem(ItemHolder holder, Object item) {
        // Every item must be sticker data and every holder a grid cell, or these casts throw
        // ClassCastException.
        bindRow((GridItemViewHolder) holder, (TextStickerData) item);
    }

    protected void bindRow(GridItemViewHolder holder, TextStickerData item) {
        holder.bind(item);
    }
}
