/*
 * Shows a list of title/icon rows built from maps and draws a mark on the one selected row.
 * Selection is stored in selectedPosition, which the click listener sets; each bind compares
 * against it.
 */
package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import java.util.ArrayList;
import java.util.Map;

public class ColorListAdapter extends MenuView<ListViewHolder> {
    /**
     * Each map must hold KEY_TITLE and an Integer drawable id under KEY_ICON. A missing icon fails
     * when it is unboxed.
     */
    private ArrayList<Map<String, Object>> objects;
    private Context context;
    /**
     * -1 means no row is selected, so no row shows the mark until the first handled click.
     */
    int selectedPosition = -1;

    public ColorListAdapter(Context context, ArrayList<Map<String, Object>> objects) {
        this.context = context;
        this.objects = objects;
    }

    @Override
    public int getItemCount() {
        // The caller's list is kept, not copied, so later changes to it show up after a refresh.
        return objects.size();
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        bindHolder((ColorViewHolder) holder, position);
    }

    public ColorViewHolder createHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies the parent's layout parameters to the row without
        // attaching it. RecyclerView attaches it later.
        View v = LayoutInflater.from(context).inflate(R.layout.e4, parent, false);
        return new ColorViewHolder(this, v);
    }

    public void bindHolder(ColorViewHolder holder, int position) {
        holder.label.setText(objects.get(position).get(StringConstants2.KEY_TITLE).toString());
        holder.colorImage.setBackgroundResource((int) objects.get(position).get(StringConstants2.KEY_ICON));
        // Both branches set the visibility, so a recycled row never keeps the mark from the row it
        // showed before.
        if (selectedPosition == position) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }
    }

    /**
     * Read by the click listener; while it is null, taps neither dispatch nor change the
     * selection.
     */
    LifecycleListener listener;
    public void setListener(LifecycleListener listener) {
        this.listener = listener;
    }

}
