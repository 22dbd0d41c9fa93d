/*
 * Recycler adapter over sticker groups that tracks one selected group. selectDefault and
 * GroupItemClickListener clear the old group's flag, set the new one, tell the bar's filter
 * listener and redraw. setItems replaces the list contents and points selectedGroup at the first
 * item, but it does not set that item's flag or redraw.
 */
package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.filter.FilterBar;

public class GroupAdapter extends MenuView<BaseViewHolder> {

    StickerGroup selectedGroup;

    private List<StickerGroup> items;
    private Context context;

    final FilterBar stickerModel;

    public GroupAdapter(FilterBar stickerModel, Context context) {
        super();
        this.stickerModel = stickerModel;
        this.context = context;
        // The adapter owns this list; setItems copies the elements into it, so the caller's list
        // is not shared.
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindGroup((GroupViewHolder) holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGroupHolder(parent, viewType);
    }

    public GroupViewHolder createGroupHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params on the layout file's root are not applied.
        View rootView = LayoutInflater.from(context).inflate(R.layout.e8, null);
        GroupViewHolder holder = new GroupViewHolder(stickerModel, rootView);
        return holder;
    }

    public void selectDefault() {
        if (selectedGroup != null) {
            selectedGroup.selected = false;
        }

        DebugLog.info("");
        // The first group always becomes the default; an empty list throws here.
        selectedGroup = items.get(0);
        selectedGroup.selected = true;
        if (FilterBar.getFilterListener(stickerModel) != null) {
            FilterBar.getFilterListener(stickerModel).onGroupSelected(selectedGroup);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<StickerGroup> items) {
        this.items.clear();
        this.items.addAll(items);
        // Reads from the argument, so an empty list throws after the old contents are already
        // cleared.
        selectedGroup = items.get(0);

        DebugTrace.begin();
    }

    public void bindGroup(GroupViewHolder holder, int position) {
        StickerGroup group = items.get(position);

        // Each bind sets a listener tied to the group at this position.
        holder.itemView.setOnClickListener(new GroupItemClickListener(this, group));
        holder.bind(items.get(position));
    }
}
