/*
 * Keeps one active background in the owning puzzle background view. On a tap it turns the previous
 * selection off, turns the tapped StatusInfo on, forwards the tap to the owner's listener, stores
 * the new selection and redraws the owner's adapter.
 */
package org.galvevex;

import widget.puzzle.PuzzleBackgroundView;

/**
 * 组选择回调
 *
 */
public class BackgroundSelectListener implements OnItemClickListener {

    final PuzzleBackgroundView owner;

    public BackgroundSelectListener(PuzzleBackgroundView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(MenuView view, Object data, int position) {


        if(PuzzleBackgroundView.getSelectedBackground(owner) !=null) {
            PuzzleBackgroundView.getSelectedBackground(owner).setActive(false);
        }

        ((StatusInfo) data).setActive(true);

        if(PuzzleBackgroundView.getItemClickListener(owner) !=null) {
            PuzzleBackgroundView.getItemClickListener(owner).onItemClick(view, data, position);
        }
        // The selection is stored after the forward, so the forwarded listener still reads the old
        // selection from the owner.
        PuzzleBackgroundView.setSelectedBackground(owner,(StatusInfo)data);

        PuzzleBackgroundView.getAdapter(owner).notifyDataSetChanged();
    }

}
