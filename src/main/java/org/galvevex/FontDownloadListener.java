/*
 * Tracks one font zip download for the detail screen and mirrors each event on its progress bar.
 * Completion marks the font visible only when the store file exists, sets the bar to finished and
 * logs a success. A stop shows paused and logs a failure unless the user paused.
 */
package org.galvevex;

import app.font.detail.FontDetailActivity;

public class FontDownloadListener extends BaseDownloadListener {
    final FontDetailActivity owner;
    final DownloadInfo item;

    public FontDownloadListener(FontDetailActivity host, DownloadInfo info) {
        owner = host;
        item = info;
    }

    @Override
    public void onComplete(DownloadTask session) {
        super.onComplete(session);
        // The path is rebuilt from the font in the same way as in FontDownloadAction, so it names
        // the same zip in the store.
        String zipPath = FontDetailActivity.getFont(owner).getTitle() + "/" + FontDetailActivity.getFont(owner).getType() + ".zip";
        if (FontDetailActivity.getDownloader(owner).hasFile(PathUtil.getStorePath(zipPath))) {
            FontDetailActivity.getFont(owner).setVisible(true);
        }
        FontDetailActivity.getProgressBar(owner).setStatus(DownloadState.FINISH);
        Analytics.getInstance().logEvent("store_font_dl", item.getFileName(),
                String.valueOf(1));
    }

    @Override
    public void onStart(DownloadTask session) {
        super.onStart(session);
        FontDetailActivity.getProgressBar(owner).setStatus(DownloadState.STARTING);
    }

    @Override
    public void onPending(DownloadTask session) {
        super.onPending(session);
    }

    @Override
    public void onProgress(DownloadTask session, long receivedBytes) {
        super.onProgress(session, receivedBytes);
        // Gives a whole-percent value: the byte count times 100 is divided in long arithmetic,
        // e.g. 300 of 1200 bytes gives 25.
        float progress = 100 * receivedBytes / item.getSize();
        FontDetailActivity.getProgressBar(owner).setProgress(progress);
    }

    @Override
    public void onStopped(DownloadTask session, boolean userPause, String exception) {
        super.onStopped(session, userPause, exception);
        // Either stop shows the paused state; a final stop also logs the outcome.
        FontDetailActivity.getProgressBar(owner).setStatus(DownloadState.PAUSE);
        if (!userPause) {
            Analytics.getInstance().logEvent("store_font_dl", item.getFileName(), String.valueOf(0));
        }
    }
}
