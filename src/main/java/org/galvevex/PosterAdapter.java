/*
 * Adapter for the poster list, where every row is an alternating holder. Content is bound through
 * onItemBind, which passes the row index so the holder can pick its side. replaceItems clears,
 * refills and notifies, so all rows rebind.
 */
package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import java.util.List;

public class PosterAdapter extends BaseListAdapter<Object, ItemHolder> {
    public PosterAdapter(Context ctx) {
        super(ctx);
    }

    public void replaceItems(List<TextStickerData> items) {
        clear();
        addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int type) {
        return newHolder(parent, type);
    }

    public AlternatingViewHolder newHolder(ViewGroup parent, int type) {
        return new AlternatingViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.f2, parent, false));
    }

    @Override
    protected void bindItem(ItemHolder holder, Object item) {
        bindRow((AlternatingViewHolder) holder, (TextStickerData) item);
    }

    /**
     * Does nothing; rows are filled by bindRowAt, which also receives the position.
     */
    protected void bindRow(AlternatingViewHolder holder, TextStickerData item) {
    }

    @Override
    protected void onItemBind(ItemHolder holder, Object item, int index) {
        bindRowAt((AlternatingViewHolder) holder, (TextStickerData) item, index);
    }

    protected void bindRowAt(AlternatingViewHolder holder, TextStickerData item, int index) {
        holder.bind(item, index);
    }
}
