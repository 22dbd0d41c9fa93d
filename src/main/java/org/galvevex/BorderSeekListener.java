/*
 * Maps the border seek bar onto the collage: onSizeChanged sets the corner rounding and
 * onOpacityChanged sets the border.
 */
package org.galvevex;

class BorderSeekListener implements SeekValueCallback {
    final CollageFragment owner;

    BorderSeekListener(CollageFragment fragment) {
        this.owner = fragment;
    }

    public void onSizeChanged(int value) {
        this.owner.collageView.setRoundCorner(value);
    }

    public void onOpacityChanged(int value) {
        this.owner.collageView.setBorder(value);
    }
}
