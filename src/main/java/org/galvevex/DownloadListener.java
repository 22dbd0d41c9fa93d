/*
 * Mirrors a sticker download's progress on the detail screen's button. It shows the percentage
 * while bytes arrive, and on completion checks that the file exists before marking the sticker
 * visible and broadcasting it. Completed and unrequested stops are logged to analytics.
 */
package org.galvevex;

import android.content.Intent;

import app.sticker.detail.StickerDetailActivity;

public class DownloadListener extends BaseDownloadListener {
    private final StickerDetailActivity activity;
    private final DownloadInfo downloadInfo;
    public DownloadListener(StickerDetailActivity activity, DownloadInfo downloadInfo) {
        this.activity = activity;
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void onProgress(DownloadTask task, long downloadedBytes) {
        super.onProgress(task, downloadedBytes);
        // Scales the bytes to 0 to 100 against the known total size; for example, 512 of 2048
        // bytes gives 25.
        float percent = downloadedBytes * 100 / this.downloadInfo.getTotalSize();
        StickerDetailActivity.getDownloadButton(activity).setProgress(percent);
    }

    @Override
    public void onComplete(DownloadTask task) {
        super.onComplete(task);
        String destPath1 = activity.sticker.getTitle() + "/" + activity.sticker.getType() + "." + StringConstants2.STICKER_FILE_EXT;
        // The sticker becomes visible and is broadcast only if the file is present at the resolved
        // path.
        if (StickerDetailActivity.getDownloader(activity).exists(PathUtil.resolve(destPath1))) {
            activity.sticker.setVisible(true);
            StickerDetailActivity.getDownloadButton(activity).setStatus(DownloadState.FINISH);
            // The sticker store marks the pack downloaded.
            Intent intent = new Intent("ACTION_STICKER");
            intent.putExtra("download_item_id", activity.sticker.getType());
            LocalBroadcast.getInstance(activity).sendBroadcast(intent);
        }
        // This runs whether or not the file check passed, so the button always ends as finished
        // here.
        StickerDetailActivity.getDownloadButton(activity).setStatus(DownloadState.FINISH);
        // Logs "1" for a completed download; a stop the user did not ask for logs "0".
        Analytics.getInstance().logEvent("store_sticker_dl", downloadInfo.getName(), String.valueOf(1));
    }

    @Override
    public void onStart(DownloadTask task) {
        super.onStart(task);
        // Only the button changes here; progress starts arriving in onProgress.
        StickerDetailActivity.getDownloadButton(activity).setStatus(DownloadState.STARTING);
    }

    @Override
    public void onPrepare(DownloadTask task) {
        // No extra work is done in the prepare phase.
        super.onPrepare(task);
    }

    @Override
    public void onStopped(DownloadTask task, boolean userPause, String reason) {
        super.onStopped(task, userPause, reason);
        // Either stop shows the paused state; a final stop also logs the outcome.
        StickerDetailActivity.getDownloadButton(activity).setStatus(DownloadState.PAUSE);
        if (!userPause) {
            Analytics.getInstance().logEvent("store_sticker_dl", downloadInfo.getName(), String.valueOf(0));
        }
    }
}
