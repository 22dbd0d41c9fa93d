/*
 * When a filter group is picked, builds that group's filter through FilterFactory and applies it
 * to the camera view.
 */
package org.galvevex;

class FilterSelectedListener implements GroupSelectListener {
    final EditorFragment editor;

    FilterSelectedListener(EditorFragment instance) {
        this.editor = instance;
    }

    @Override
    public void onGroupSelected(StickerGroup group) {
        this.editor.cameraView.setFilter(FilterFactory.create(group.type));
    }
}
