/*
 * Mirrors one gallery poster download on the gallery's download button. Start shows the starting
 * state, progress shows a percentage, completion shows finished and logs a success, and a stop
 * shows paused, logging a failure only when the user did not pause.
 */
package org.galvevex;

import app.poster.gallery.PosterGalleryActivity;

public class BigPosterDownloadListener extends BaseDownloadListener {
    final PosterGalleryActivity owner;
    final DownloadInfo item;

    public BigPosterDownloadListener(PosterGalleryActivity host, DownloadInfo info) {
        owner = host;
        item = info;
    }

    @Override
    public void onComplete(DownloadTask session) {
        super.onComplete(session);
        Analytics.getInstance().logEvent("store_poster_big_dl",
                item.getFileName(), String.valueOf(1));
        owner.downloadButton.setStatus(DownloadState.FINISH);
    }

    @Override
    public void onStart(DownloadTask session) {
        super.onStart(session);
        owner.downloadButton.setStatus(DownloadState.STARTING);
    }

    @Override
    public void onPending(DownloadTask session) {
        super.onPending(session);
    }

    @Override
    public void onProgress(DownloadTask session, long receivedBytes) {
        super.onProgress(session, receivedBytes);
        // The division runs in long arithmetic before widening to float, so the value is a whole
        // percentage; e.g. 512 of 2048 bytes gives 25. The size must be non-zero, since long
        // division by zero throws.
        float progress = (100 * receivedBytes) / item.getSize();
        owner.downloadButton.setProgress(progress);
    }

    @Override
    public void onStopped(DownloadTask session, boolean userPause, String exception) {
        super.onStopped(session, userPause, exception);
        // Either stop shows the paused state; a final stop also logs the outcome.
        owner.downloadButton.setStatus(DownloadState.PAUSE);
        if (!userPause) {
            Analytics.getInstance().logEvent("store_poster_big_dl",
                    item.getFileName(), String.valueOf(0));
        }
    }
}
