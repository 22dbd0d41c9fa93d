/*
 * Shows one TextStickerData as a text header row followed by thumbnail rows. Position 0 uses view
 * type 0 and an ItemTextViewHolder. Every other position uses type 1 and a ThumbnailViewHolder
 * given its raw position. setData swaps the data and redraws the list.
 */
package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

public class SectionAdapter extends MenuView<ItemViewHolder> {
    private Context context;
    private TextStickerData data;

    public SectionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Rows number the data's width plus one for the header: a width of 5 gives 6 rows; with no
        // data there are none.
        return data == null ? 0 : data.getWidth() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (holder instanceof ItemTextViewHolder) {
            ((ItemTextViewHolder) holder).bind(data);
        } else if (holder instanceof ThumbnailViewHolder) {
            ((ThumbnailViewHolder) holder).bind(data, position);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        if (viewType == 0) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.e9, null);
            holder = new ItemTextViewHolder(view);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.e_, null);
            holder = new ThumbnailViewHolder(view);
        }

        return holder;
    }

    public void setData(TextStickerData data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
