/*
 * Shows a menu of icon and title rows built from maps. Clickable rows use the icon from the map;
 * non-clickable rows at positions 2 to 4 use a fixed image. A single click listener per row, made
 * in createHolder, sends taps to the panel callbacks.
 */
package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import java.util.ArrayList;
import java.util.Map;

public class IconMenuAdapter extends MenuView<ListViewHolder> {
    private ArrayList<Map<String, Object>> objects;
    private Context context;
    int selectedPosition = -1;

    public IconMenuAdapter(Context context, ArrayList<Map<String, Object>> objects) {
        this.context = context;
        this.objects = objects;
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        bindHolder((IconTextViewHolder) holder, position);
    }

    public IconTextViewHolder createHolder(ViewGroup parent, int viewType) {
        // The layout is inflated from the parent's context rather than the stored one, with the
        // parent's layout parameters and no attaching.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.e4, parent, false);
        IconTextViewHolder holder = new IconTextViewHolder(this, v);
        // Setting a click listener makes the view clickable, but bindHolder runs later and sets
        // clickable from the data. So a row marked false does not respond.
        holder.itemView.setOnClickListener(new IconMenuClickListener(this, holder));
        return holder;
    }

    public void bindHolder(IconTextViewHolder holder, int position) {
        // Clears any image left from the row this recycled holder showed before.
        holder.icon.setImageDrawable(null);
        // Each map must hold a Boolean under "clickable", or unboxing fails. Clickable rows get a
        // background from "icons"; non-clickable rows outside 2 to 4 show no image.
        if ((boolean) objects.get(position).get("clickable")) {
            holder.icon.setBackgroundResource((int) objects.get(position).get("icons"));
        } else if (position == 2) {
            holder.icon.setImageResource(R.drawable.o1);
        } else if (position == 3) {
            holder.icon.setImageResource(R.drawable.rt);
        } else if(position == 4) {
            holder.icon.setImageResource(R.drawable.lh);
        }
        // The "iconTitle" value must be present, since toString is called on it.
        holder.label.setText(objects.get(position).get("iconTitle").toString());
        holder.itemView.setClickable((boolean) objects.get(position).get("clickable"));
    }

    PanelCallbacks panelListener;
    public void setPanelListener(PanelCallbacks panelListener) {
        this.panelListener = panelListener;
    }

}
