package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import java.util.List;

public class ImageListAdapter extends BaseListAdapter<Object, ItemHolder> {
    public ImageListAdapter(Context ctx) {
        super(ctx);
    }

    /**
     * Replaces every item and redraws all rows; an empty list leaves the adapter empty.
     */
    public void replaceItems(List<TextStickerData> items) {
        clear();
        addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int type) {
        return newHolder(parent, type);
    }

    /**
     * Every view type gets a poster row. It is inflated without a parent, so the root's layout
     * params from XML are not applied; the layout's image sets the row's width.
     */
    public PosterViewHolder newHolder(ViewGroup parent, int type) {
        return new PosterViewHolder(LayoutInflater.from(this.context).inflate(R.layout.ea, null));
    }

    @Override
    protected void bindItem(ItemHolder holder, Object item) {
        bindPoster((PosterViewHolder) holder, (TextStickerData) item);
    }

    protected void bindPoster(PosterViewHolder holder, TextStickerData item) {
        holder.bind(item);
    }
}
