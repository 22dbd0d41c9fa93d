/*
 * Lists apps from an array of ResolveInfo objects, each row showing the activity's label and its
 * application's icon. Each bind attaches a new AppClickListener holding that row's entry. The
 * listener forwards clicks to whatever was given to setListener, so setListener must be called
 * before any row is clicked.
 */
package org.galvevex;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

public class AppListAdapter extends MenuView<ItemViewHolder> {

    private Context context;
    /**
     * Every element must be a ResolveInfo, since binding casts it.
     */
    private Object[] items;
    AppSelectListener listener;

    public AppListAdapter(Context context, Object[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItem((AppViewHolder) holder, position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public AppViewHolder createHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.eq, null);
        return new AppViewHolder(this, view);
    }

    public void setListener(AppSelectListener listener) {
        this.listener = listener;
    }

    public void bindItem(AppViewHolder holder, int position) {
        ResolveInfo info = (ResolveInfo) items[position];
        holder.label.setText(((ResolveInfo) items[position]).activityInfo.loadLabel(context.getPackageManager()).toString());

        try {
            holder.icon.setImageDrawable(((ResolveInfo) items[position]).activityInfo.applicationInfo.loadIcon(context.getPackageManager()));
        } catch (OutOfMemoryError outOfMemoryError) {
            // Loading a large icon can run out of memory; the row then shows the platform's
            // default app icon instead.
            holder.icon.setImageDrawable(context.getResources().getDrawable(android.R.drawable.sym_def_app_icon));
        }

        holder.container.setOnClickListener(new AppClickListener(this, info));
    }
}
