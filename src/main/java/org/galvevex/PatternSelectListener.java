/*
 * Does the same as the background listener but for ResourceInfo items. It clears the previous
 * selected item's visible flag, sets the tapped item visible, forwards the tap, stores the item as
 * the owner's selection and redraws the owner's adapter.
 */
package org.galvevex;

import widget.puzzle.PuzzleBackgroundView;

/**
 * 组选择回调
 *
 */
public class PatternSelectListener implements OnItemClickListener {

    final PuzzleBackgroundView owner;

    public PatternSelectListener(PuzzleBackgroundView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(MenuView view, Object data, int position) {


        if(PuzzleBackgroundView.getSelectedItem(owner) !=null) {
            PuzzleBackgroundView.getSelectedItem(owner).setVisible(false);
        }

        ((ResourceInfo) data).setVisible(true);

        if(PuzzleBackgroundView.getItemClickListener(owner) !=null) {
            PuzzleBackgroundView.getItemClickListener(owner).onItemClick(view, data, position);
        }
        // Stored after the forward, so the forwarded listener still reads the old item from the
        // owner.
        PuzzleBackgroundView.setSelectedItem(owner,(ResourceInfo)data);

        PuzzleBackgroundView.getAdapter(owner).notifyDataSetChanged();
    }

}
