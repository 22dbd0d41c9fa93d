/*
 * Adapter that shows TextStickerData rows through ResultViewHolder. updateItems replaces the whole
 * list and redraws it. BaseListAdapter calls bindItem, which casts to the concrete holder and data
 * types before passing on to bindHolder.
 */
package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import java.util.List;

public class ItemAdapter extends BaseListAdapter<Object, BaseViewHolder> {
    public ItemAdapter(Context context) {
        super(context);
    }

    public void updateItems(List<TextStickerData> data) {
        this.clear();
        this.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same layout and holder, so viewType has no effect.
        return this.createHolder(parent, viewType);
    }

    public ResultViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.f8, parent, false);
        return new ResultViewHolder(this, itemView);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, Object item) {
        // The casts assume that every item came in through updateItems; any other item type in the
        // list throws ClassCastException.
        this.bindHolder((ResultViewHolder)holder, (TextStickerData)item);
    }

    protected void bindHolder(ResultViewHolder holder, TextStickerData data) {
        holder.bind(data);
    }
}
