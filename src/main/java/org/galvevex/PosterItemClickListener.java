/*
 * Opens the gallery on the tapped poster, passing all the detail posters, the tapped position and
 * the mode. In mode 1 the detail screen's photo paths are first stored as the gallery's pending
 * photos, before the gallery starts.
 */
package org.galvevex;

import app.poster.detail.PosterDetailActivity;

import app.poster.gallery.PosterGalleryActivity;

public class PosterItemClickListener implements OnItemClickListener {
    final PosterDetailActivity owner;

    public PosterItemClickListener(PosterDetailActivity host) {
        owner = host;
    }

    @Override
    public void onItemClick(MenuView parent, Object view, int position) {
        if (PosterDetailActivity.getMode(owner) == 1) {
            PosterGalleryActivity.setPendingPhotos(PosterDetailActivity.getPhotoPaths(owner));
        }
        PosterGalleryActivity.start(owner, PosterDetailActivity.getPosters(owner), position,
                PosterDetailActivity.getMode(owner));
    }
}
