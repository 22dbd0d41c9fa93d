package org.galvevex;

import android.view.View;

import app.ui.filter.FilterBar;

/**
 * Click handler bound to one group row; it makes that group the adapter's selection and redraws.
 */
class GroupItemClickListener implements View.OnClickListener {
    final GroupAdapter adapter;
    final StickerGroup group;

    GroupItemClickListener(GroupAdapter adapter, StickerGroup group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        // Clears the previous group; the new group is then forced on.
        if (adapter.selectedGroup != null) {
            adapter.selectedGroup.selected = false;
        }

        // The filter listener hears about the new group before selectedGroup changes, so while it
        // runs the adapter still points at the previous group, whose flag is already cleared.
        if (FilterBar.getFilterListener(adapter.stickerModel) != null) {
            FilterBar.getFilterListener(adapter.stickerModel).onGroupSelected(group);
        }
        adapter.selectedGroup = group;
        adapter.selectedGroup.selected = true;
        adapter.notifyDataSetChanged();
    }
}
