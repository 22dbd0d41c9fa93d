/*
 * Keeps the gallery in step with its pager. On each page selection it stores the index, shows a
 * one-based counter (page 0 shows as 1) and refreshes the download status.
 */
package org.galvevex;

import app.poster.gallery.PosterGalleryActivity;

public class PagePositionListener extends PageChangeAdapter {
    final PosterGalleryActivity owner;

    public PagePositionListener(PosterGalleryActivity host) {
        owner = host;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        owner.currentIndex = position;
        owner.pageIndicator.setText(PosterGalleryActivity.getCounterText(owner, position + 1));
        PosterGalleryActivity.refreshStatus(owner);
    }
}
