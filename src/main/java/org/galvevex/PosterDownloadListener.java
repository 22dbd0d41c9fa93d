/*
 * Follows each download in a poster batch started from the detail screen. On completion it marks
 * every poster whose file now exists in the store as visible and counts the download. It then
 * either finishes the bar and leaves edit mode, once the downloaded count reaches the selected
 * count, or shows the fraction done, and finally unlocks the finished poster and removes it from
 * the pending list. Byte percentages show only for a single-poster batch, and a user pause records
 * the session md5 in the downloaded map.
 */
package org.galvevex;

import java.util.List;

import app.poster.detail.PosterDetailActivity;

public class PosterDownloadListener extends BaseDownloadListener {
    final PosterDetailActivity owner;
    final DownloadInfo item;

    public PosterDownloadListener(PosterDetailActivity host, DownloadInfo info) {
        owner = host;
        item = info;
    }

    @Override
    public void onComplete(DownloadTask session) {
        super.onComplete(session);
        List<TextStickerData> posters = (List<TextStickerData>) PosterDetailActivity.getPosters(owner);
        // Rescans every hidden poster, not only this download's, so any file already in the store
        // is revealed. The loop variable shadows the item field only inside the loop; the log call
        // below uses the field.
        for (TextStickerData item : posters) {
            if (!item.isVisible()) {
                final String key = item.getTitle() + "/" + item.getType() + "." + StringConstants2.EXT_POSTER;
                if (owner.downloadManager.hasFile(PathUtil.getStorePath(key))) {
                    item.setVisible(true);
                }
            }
        }
        Analytics.getInstance().logEvent("store_poster_list_dl_all",
                item.getFileName(), String.valueOf(1));
        PosterDetailActivity.incrementDownloaded(owner);
        // E.g. with 3 selected, the first two completions show 1/3 and 2/3, and the third sets
        // finished and toggles edit mode.
        if (PosterDetailActivity.getDownloadedCount(owner) >= PosterDetailActivity.getSelectedCount(owner)) {
            PosterDetailActivity.getProgressBar(owner).setStatus(DownloadState.FINISH);
            PosterDetailActivity.toggleEditModeOf(owner);
        } else {
            PosterDetailActivity.getProgressBar(owner).setProgressFraction(PosterDetailActivity.getDownloadedCount(owner),
                    PosterDetailActivity.getSelectedCount(owner));
        }

        // the file name of the finished download is the poster id
        String path = session.path;
        // E.g. a path ending in "/412.<ext>" yields 412; the last segment needs a dot and a
        // decimal name, or substring or parseInt throws.
        int posterId = Integer.parseInt(path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")));

        for (TextStickerData posterItem: (List<TextStickerData>) PosterDetailActivity.getPendingPosters(owner)) {
            if (posterItem.getType() == posterId) {
                posterItem.setLocked(false);
                // Types are unique, so the loop stops at the removed match before the iterator
                // would see the change.
                PosterDetailActivity.getPendingPosters(owner).remove(posterItem);
                break;
            }
        }
    }

    @Override
    public void onStart(DownloadTask session) {
        super.onStart(session);
        PosterDetailActivity.getProgressBar(owner).setStatus(DownloadState.STARTING);
    }

    @Override
    public void onPending(DownloadTask session) {
        super.onPending(session);
    }

    @Override
    public void onProgress(DownloadTask session, long receivedBytes) {
        super.onProgress(session, receivedBytes);
        float progress = 100 * receivedBytes / item.getSize();
        // With several posters the bar shows the completed fraction instead, so byte progress is
        // drawn only when exactly one poster is selected and it has not finished.
        if (PosterDetailActivity.getSelectedCount(owner) == 1
                && PosterDetailActivity.getDownloadedCount(owner) != PosterDetailActivity.getSelectedCount(owner)) {
            PosterDetailActivity.getProgressBar(owner).setProgress(progress);
        }
    }

    @Override
    public void onStopped(DownloadTask session, boolean userPause, String exception) {
        super.onStopped(session, userPause, exception);
        // Either stop shows the paused state; a final stop also logs the outcome.
        PosterDetailActivity.getProgressBar(owner).setStatus(DownloadState.PAUSE);
        // Only a user pause marks the session md5 as true in the downloaded map.
        if (userPause) {
            PosterDetailActivity.getDownloadedMap().put(session.md5, true);
        } else {
            Analytics.getInstance().logEvent("store_poster_list_dl_all",
                    item.getFileName(), String.valueOf(0));
        }
    }
}
