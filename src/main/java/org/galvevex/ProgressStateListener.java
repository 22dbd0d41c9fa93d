/*
 * Handles taps on a row's progress view. For any state but finished, it first checks whether the
 * item's archive is already complete and, if so, marks the row finished. Otherwise it acts on the
 * manager's state for the path: -1 starts a download, 2 pauses it along with the animation, and
 * any other state only pauses. A finished state marks the item visible and opens either the
 * multi-selection screen or the photo picker, depending on the adapter mode.
 */
package org.galvevex;

import app.photopick.PhotoPickActivity;

import selection.multi.pick.SelectionActivity;

class ProgressStateListener implements StatusListener {
    final DownloadViewHolder holder;
    final TextStickerData item;

    ProgressStateListener(DownloadViewHolder holder, TextStickerData item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onStatusChanged(DownloadState state) {
        if (state != DownloadState.FINISH) {
            this.item.setVisible(false);
            DownloadInfo task = new DownloadInfo(this.item.getTitle() + "/" + this.item.getType() + "." + StringConstants2.FILE_EXT, ResourceManager.getZipUrl(this.item.getType()), this.item.getDescription(), this.item.getTimestamp(), 0L, 0);
            int downloadState = this.holder.owner.downloadManager.getState(task.getPath());
            if (this.holder.owner.downloadManager.isCompleted(PathUtil.toLocalPath(this.item.getTitle() + "/" + this.item.getType() + "." + StringConstants2.FILE_EXT), task)) {
                this.holder.progressView.markFinished();
                return;
            }
            // The flag is looked up by the item's description, while the removal below uses the
            // task's md5.
            Boolean finished = PosterDetailAdapter.finishedMap.get(this.item.getDescription());
            switch (downloadState) {
                case -1:
                    // With no flag, or a false one, a plain download starts with the animation.
                    // Otherwise the flag is cleared and the task starts with both necessary and
                    // delete-content set.
                    if (finished == null || !finished.booleanValue()) {
                        this.holder.doDownload(task, false, false);
                        this.holder.progressView.startLoad();
                        return;
                    }
                    PosterDetailAdapter.finishedMap.remove(task.getMd5());
                    this.holder.doDownload(task, true, true);
                    return;
                case 2:
                    this.holder.owner.downloadManager.pause(task.getPath());
                    this.holder.progressView.pauseLoad();
                    return;
                // Any other state pauses the task and leaves the view as it is.
                default:
                    this.holder.owner.downloadManager.pause(task.getPath());
                    return;
            }
        } else {
            this.item.setVisible(true);
            if (this.holder.owner.mode == 1) {
                SelectionActivity.startSelection(this.holder.owner.context, this.holder.owner.photoPaths, this.item.getType());
            } else {
                // The getThumbnailUrl value is parsed as an int for the picker, so a non-numeric
                // value throws NumberFormatException.
                PhotoPickActivity.startPhotoPicker(this.holder.owner.context, Integer.parseInt(this.item.getThumbnailUrl()), this.item.getType());
            }
        }
    }
}
