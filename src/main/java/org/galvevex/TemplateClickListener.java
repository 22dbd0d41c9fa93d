/*
 * Selects a collage template from the layout grid and rebuilds the collage.
 */
package org.galvevex;

class TemplateClickListener implements CellClickListener {
    final CollageFragment owner;

    TemplateClickListener(CollageFragment fragment) {
        this.owner = fragment;
    }

    public void onItemClick(MenuView parent, Object item, int index) {
        // Out-of-range taps fall back to the first template, e.g. index 7 with 5 templates selects
        // 0.
        if(index >= this.owner.templates.size()) {
            this.owner.selectedIndex = 0;
        } else {
            this.owner.selectedIndex = index;
        }

        this.owner.refreshCollage();
    }
}
