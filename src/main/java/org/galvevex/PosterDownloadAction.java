/*
 * Batch download button for the poster detail screen. With nothing pending it shows one of two
 * messages, otherwise it starts the pending downloads; onCancel stops them.
 */
package org.galvevex;

import app.poster.detail.PosterDetailActivity;

public class PosterDownloadAction implements DownloadActionListener {
    final PosterDetailActivity owner;

    public PosterDownloadAction(PosterDetailActivity host) {
        owner = host;
    }

    @Override
    public void onAction() {
        // Empty pending and downloaded lists mean nothing is selected; a selection that is only
        // downloaded gets the no-pending message instead.
        if (PosterDetailActivity.getPendingPosters(owner).size() == 0
                && PosterDetailActivity.getDownloadedPosters(owner).size() == 0) {
            MessageUtil.showMessage(owner, StringConstants2.MSG_NO_POSTER_SELECTED);
        } else if (PosterDetailActivity.getPendingPosters(owner).size() == 0) {
            MessageUtil.showMessage(owner, StringConstants2.MSG_NO_PENDING_POSTERS);
        } else {
            PosterDetailActivity.startDownloadsOf(owner);
        }
    }

    @Override
    public void onCancel() {
        PosterDetailActivity.cancelDownloadsOf(owner);
    }
}
