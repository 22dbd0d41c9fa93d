package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

/**
 * Shows catalogs, each as a title and a row of color chips.
 */
public class ColorGroupAdapter extends BaseListAdapter<Object, ListViewHolder> {
    public ColorGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ColorGroupViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout root's own parameters are not applied; the row
        // takes the width of its title or its chips.
        View v = LayoutInflater.from(context).inflate(R.layout.ed, null);
        ColorGroupViewHolder viewHolder = new ColorGroupViewHolder(v);
        return viewHolder;
    }

    @Override
    protected void bindItem(ListViewHolder holders, Object item) {
        // Items must be Catalog objects, or the cast throws.
        bindGroup((ColorGroupViewHolder) holders, (Catalog) item);
    }

    protected void bindGroup(ColorGroupViewHolder holder, Catalog catalog) {
        holder.bind(catalog);
    }

}
