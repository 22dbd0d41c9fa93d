/*
 * Routes each click on its view to the gallery activity's back-press handling, so the view behaves
 * exactly like pressing the system back key.
 */
package org.galvevex;

import android.view.View;

import app.poster.gallery.PosterGalleryActivity;

public class BigPosterBackClickListener implements View.OnClickListener {
    final PosterGalleryActivity owner;

    public BigPosterBackClickListener(PosterGalleryActivity host) {
        owner = host;
    }

    @Override
    public void onClick(View v) {
        owner.onBackPressed();
    }
}
