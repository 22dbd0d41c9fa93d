package org.galvevex;

import android.view.View;

/**
 * Handles a row tap by moving the selection to the item at this position.
 */
class SelectableItemClickListener implements View.OnClickListener {
    final SelectableAdapter adapter;
    /**
     * The position is captured at bind time, so the row must be rebound after the list changes.
     */
    final int position;

    SelectableItemClickListener(SelectableAdapter selectableAdapter, int i) {
        adapter = selectableAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        if (adapter.selected != null) {
            adapter.selected.setFlagged(false);
        }

        adapter.selected = adapter.items.get(position);
        // The selection changes even when no listener is set.
        if (adapter.listener != null)
            adapter.listener.onItemSelected(adapter, adapter.items.get(position), position);
    }
}
