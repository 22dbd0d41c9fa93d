/*
 * Handles the sticker detail screen's download button. A pack that is not yet visible is checked
 * against the downloader, then started, resumed or removed. A visible pack is saved as the chosen
 * index, announced by local broadcast and opened. onCancel clears both the resume flag and the
 * downloader entry for the same path.
 */
package org.galvevex;

import android.content.Intent;

import app.CameraApplication;
import app.sticker.detail.StickerDetailActivity;

public class DownloadCallback implements DownloadActionListener {
    private final StickerDetailActivity activity;
    public DownloadCallback(StickerDetailActivity activity) { this.activity = activity; }

    @Override
    public void onAction() {
        // The visible flag is set once a download completes, so false means the pack still has to
        // be fetched.
        if (!activity.sticker.isVisible()) {
            // The relative path is title, slash, type, dot, extension; a title "Cats" and type 12
            // give "Cats/12." followed by the extension. onCancel and DownloadListener build the
            // same string, so they must stay in step.
            String destPath = activity.sticker.getTitle() + "/" + activity.sticker.getType() + "." + StringConstants2.STICKER_FILE_EXT;
            DownloadInfo task = new DownloadInfo(destPath,
                    ResourceManager.getFileName(activity.sticker.getType()),
                    activity.sticker.getDescription(), activity.sticker.getTimestamp(), 0L, 0);
            // The state is read before the completion check, but it is used only when the file is
            // not complete.
            int result = StickerDetailActivity.getDownloader(activity).getState(task.getPath());
            if (StickerDetailActivity.getDownloader(activity).isComplete(PathUtil.resolve(destPath), task)) {
                StickerDetailActivity.getDownloadButton(activity).setStatus(DownloadState.FINISH);
            } else {
                // A true flag for this path means the next start should resume; the flag is
                // consumed on use.
                Boolean inKeys = (Boolean) StickerDetailActivity.getResumeFlags().get(task.getPath());
                switch (result) {
                    // Only state -1 starts a download. With no flag, or a false one, it starts
                    // fresh; with a true one it removes the flag and starts with both flags true.
                    case -1: {
                        if (inKeys == null || !inKeys.booleanValue()) {
                            StickerDetailActivity.startDownload(activity, task, false, false);
                        } else {
                            StickerDetailActivity.getResumeFlags().remove(task.getPath());
                            StickerDetailActivity.startDownload(activity, task, true, true);
                        }
                        break;
                    }
                    // State 2 and every other state remove the task from the downloader instead of
                    // starting it.
                    case 2: { StickerDetailActivity.getDownloader(activity).remove(task.getPath()); break; }
                    default: { StickerDetailActivity.getDownloader(activity).remove(task.getPath()); break; }
                }
            }
        } else {
            // The index is saved as a string before the broadcast and before the screen is opened.
            SharedPrefsHelper.putString(CameraApplication.getInstance(), StringConstants2.PREF_STICKER_INDEX, String.valueOf(StickerDetailActivity.getStickerIndex(activity)));
            // An open editor's sticker panel takes the pack up.
            Intent intent = new Intent("ACTION_TYPE_DEIT_STICKER");
            intent.putExtra("download_item_id", StickerDetailActivity.getStickerIndex(activity));
            LocalBroadcast.getInstance(activity).sendBroadcast(intent);
            FilterManager.openFeature(activity, StickerDetailActivity.getOpenTarget(activity));
        }
    }

    @Override
    public void onCancel() {
        // Must match the path built in onAction, or the flag and the task are left behind.
        String destPath = activity.sticker.getTitle() + "/" + activity.sticker.getType() + "." + StringConstants2.STICKER_FILE_EXT;
        StickerDetailActivity.getResumeFlags().remove(destPath);
        StickerDetailActivity.getDownloader(activity).remove(destPath);
    }
}
