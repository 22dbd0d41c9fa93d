/*
 * Shows one Catalog as a header row followed by one image row per tag. Position 0 uses view type 0
 * and a DetailHeaderHolder. Every other position uses type 1 and a DetailImageHolder, which
 * receives its raw position. With no data set the list is empty; setData swaps the data and
 * redraws everything.
 */
package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

public class DetailAdapter extends MenuView<ItemViewHolder> {
    private Context context;
    private Catalog data;

    public DetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Example: three tags give four rows, positions 0 to 3, with the header at 0.
        return data == null ? 0 : data.getTags().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (holder instanceof DetailHeaderHolder) {
            ((DetailHeaderHolder) holder).bind(data);
        } else if (holder instanceof DetailImageHolder) {
            ((DetailImageHolder) holder).bind(data, position);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        if (viewType == 0) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.e5, null);
            holder = new DetailHeaderHolder(view);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.e6, null);
            holder = new DetailImageHolder(view);
        }

        return holder;
    }

    public void setData(Catalog data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
