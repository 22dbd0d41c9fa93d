/*
 * Menu list built from maps, one per row, each holding a label under KEY_LABEL and an icon
 * resource under KEY_ICON. The click listener is attached once, when a holder is created. It reads
 * the holder's position at click time, so a recycled holder still reports its current row.
 */
package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import java.util.ArrayList;
import java.util.Map;

public class MenuAdapter extends MenuView<ItemViewHolder> {
    ActionHandler listener;
    private ArrayList<Map<String, Object>> items;
    private Context context;

    public MenuAdapter(Context context, ArrayList<Map<String, Object>> data) {
        this.context = context;
        this.items = data;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItem((MenuViewHolder) holder, position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MenuViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.e4, parent, false);
        MenuViewHolder menuViewHolder = new MenuViewHolder(this, view);
        menuViewHolder.root.setOnClickListener(new MenuClickListener(this, menuViewHolder));
        return menuViewHolder;
    }

    public void bindItem(MenuViewHolder holder, int position) {
        // Any label value works, since only its toString is shown.
        holder.label.setText(items.get(position).get(StringConstants2.KEY_LABEL).toString());
        // The icon value must be an Integer resource id; it is set as the view's background, not
        // its image.
        holder.icon.setBackgroundResource((Integer) items.get(position).get(StringConstants2.KEY_ICON));
    }

    public void setListener(ActionHandler listener) {
        this.listener = listener;
    }

}
