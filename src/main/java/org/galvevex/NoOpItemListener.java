/*
 * Item-view listener for the gallery that ignores every call; the view and position it receives
 * are accepted and discarded.
 */
package org.galvevex;

import android.view.View;

import app.poster.gallery.PosterGalleryActivity;

public class NoOpItemListener implements ItemViewListener {
    final PosterGalleryActivity owner;

    public NoOpItemListener(PosterGalleryActivity host) {
        owner = host;
    }

    @Override
    public void onItemView(View view, int position) {
        //do nothing
    }
}
