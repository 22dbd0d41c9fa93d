/*
 * Applies a tapped background cell to the collage as its background resource.
 */
package org.galvevex;

class BackgroundClickListener implements CellClickListener {
    final CollageFragment owner;

    BackgroundClickListener(CollageFragment fragment) {
        this.owner = fragment;
    }

    public void onItemClick(MenuView parent, Object item, int index) {
        StatusInfo background = (StatusInfo)item;
        // A null item leaves the current background unchanged.
        if(background != null) {
            owner.collageView.setBackgroundResource(background.getCode());
        }

    }
}
