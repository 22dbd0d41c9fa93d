package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import java.util.List;

/**
 * Adapter over color catalogs; also holds the single selected note across all rows.
 */
class ColorCatalogAdapter extends MenuView<ListItemHolder> {

    Note selected;

    final ColorPickerView owner;
    List<Catalog> items;
    ColorClickListener listener;

    public Context context;

    public ColorCatalogAdapter(ColorPickerView owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list, for example with no config, shows zero rows.
        return items == null ? 0 : items.size();
    }


    @Override
    public void onBindViewHolder(ListItemHolder holder, int position) {
        bindItem((ColorCatalogViewHolder) holder, position);
    }

    @Override
    public ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }


    public ColorCatalogViewHolder createItemView(ViewGroup parent, int viewType) {
        final View root = LayoutInflater.from(context).inflate(R.layout.e1, parent, false);
        ColorCatalogViewHolder viewHolder = new ColorCatalogViewHolder(this, root);

        // The badge image depends on the owner's edit mode, which is null unless the mode
        // constructor was used.
        int color = owner.mode == EditMode.MODE_FUNCTION_GRAFFITI ? R.drawable.s5 : R.drawable.s7;
        viewHolder.badge.setImageResource(color);
        return viewHolder;
    }



    /**
     * Replaces the list and redraws everything.
     */
    public void setItems(List<Catalog> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * A fresh listener per bind keeps the clicked position in step with recycled holders.
     */
    public void bindItem(ColorCatalogViewHolder holder, int position) {
        holder.bind(items.get(position));
        holder.setListener(new ColorSelectListener(this , position));
    }


    public void setItemClickListener(ColorClickListener listener) {
        this.listener = listener;
    }
}
