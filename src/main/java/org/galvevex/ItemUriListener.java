/*
 * Writes the new data string into the photo view and into the path list at the same position; the
 * position must be in range for both lists.
 */
package org.galvevex;

import editor.poster.layout.widget.PosterLayout;

public class ItemUriListener implements IndexStringCallback {
    final PosterLayout owner;

    public ItemUriListener(PosterLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onIndexString(int position, String data) {
        owner.photoViews.get(position).setUri(data);
        PosterLayout.getPhotoPaths(owner).set(position, data);
    }
}
