/*
 * Applies a chosen filter group to the GL photo view and toggles the confirm bar and canvas to
 * match.
 */
package org.galvevex;

class FilterSelectListener implements GroupSelectListener {
    final PhotoEditFragment owner;

    FilterSelectListener(PhotoEditFragment fragment) {
        this.owner = fragment;
    }

    public void onGroupSelected(StickerGroup stickerGroup) {
        boolean isNone = stickerGroup.title.equals("None");
        byte visibility;
        if (isNone) {
            // 8 and 0 are View.GONE and View.VISIBLE: choosing "None" hides the confirm bar and
            // shows the canvas, any other filter does the reverse.
            visibility = 8;
        } else {
            visibility = 0;
        }

        this.owner.bottomActionBar.setVisibility(visibility);
        isNone = stickerGroup.title.equals("None");
        if (isNone) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        this.owner.canvasView.setVisibility(visibility);
        this.owner.photoView.setFilter(FilterFactory.create(stickerGroup.type));
    }
}
