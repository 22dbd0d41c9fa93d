/*
 * A click opens the gallery's share dialog through a new helper created on each click.
 */
package org.galvevex;

import android.view.View;

import app.poster.gallery.PosterGalleryActivity;

public class ShowDialogClickListener implements View.OnClickListener {
    final PosterGalleryActivity owner;

    public ShowDialogClickListener(PosterGalleryActivity host) {
        owner = host;
    }

    @Override
    public void onClick(View v) {
        new ShareDialogHelper().showShareDialog(owner);
    }
}
