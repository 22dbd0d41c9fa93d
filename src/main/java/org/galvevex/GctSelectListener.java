package org.galvevex;

import resource.select.SelectionPanel;

/**
 * 组选择回调
 *
 */
public class GctSelectListener implements OnItemClickListener {

    final SelectionPanel owner;

    public GctSelectListener(SelectionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(MenuView view, Object data, int position) {


        // Clear the previous selection first so only one item stays active.
        if(SelectionPanel.getSelectedStatus(owner) !=null) {
            SelectionPanel.getSelectedStatus(owner).setActive(false);
        }

        ((StatusInfo) data).setActive(true);

        // The outer listener runs before the stored selection is replaced, so it can still read
        // the old one.
        if(SelectionPanel.getItemClickListener(owner) !=null) {
            SelectionPanel.getItemClickListener(owner).onItemClick(view, data, position);
        }
        SelectionPanel.setSelectedStatus(owner,(StatusInfo)data);

        // Redraws every row so both the old and the new item show their changed state.
        SelectionPanel.getAdapter(owner).notifyDataSetChanged();
    }

}
