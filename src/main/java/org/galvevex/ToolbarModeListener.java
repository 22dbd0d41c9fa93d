/*
 * Passes mode picks from the bottom toolbar to PhotoEditFragment.switchMode.
 */
package org.galvevex;

class ToolbarModeListener implements ModeChangeListener {
    final PhotoEditFragment owner;

    ToolbarModeListener(PhotoEditFragment fragment) {
        this.owner = fragment;
    }

    public void onModeChanged(EditMode mode) {
        owner.switchMode(mode);
    }
}
