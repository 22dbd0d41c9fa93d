package org.galvevex;

import resource.select.SelectionPanel;

/**
 * 组选择回调
 *
 */
public class GcuSelectListener implements OnItemClickListener {

    final SelectionPanel owner;

    public GcuSelectListener(SelectionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(MenuView view, Object data, int position) {


        // Hide the previous selection first so only one resource stays visible.
        if(SelectionPanel.getSelectedResource(owner) !=null) {
            SelectionPanel.getSelectedResource(owner).setVisible(false);
        }

        ((ResourceInfo) data).setVisible(true);

        // The outer listener runs before the stored selection is replaced, so it can still read
        // the old one.
        if(SelectionPanel.getItemClickListener(owner) !=null) {
            SelectionPanel.getItemClickListener(owner).onItemClick(view, data, position);
        }
        SelectionPanel.setSelectedResource(owner,(ResourceInfo)data);

        // Redraws every row so both the old and the new item show their changed state.
        SelectionPanel.getAdapter(owner).notifyDataSetChanged();
    }

}
