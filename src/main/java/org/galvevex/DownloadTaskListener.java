/*
 * Relays one download's callbacks to the progress view of the row that started it. Start begins
 * the load animation and progress sets a percentage. Success marks the row finished and logs a
 * success event, while a failed result logs a failure event and resets the row. Each callback
 * first passes the event on to the base listener.
 */
package org.galvevex;

import com.bcorn.cermera.bctor.R;

class DownloadTaskListener extends BaseDownloadListener {
    final DownloadViewHolder holder;
    final DownloadInfo task;

    DownloadTaskListener(DownloadViewHolder holder, DownloadInfo task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public void onSuccess(DownloadTask downloadTask) {
        super.onSuccess(downloadTask);
        this.holder.progressView.markFinished();
        Analytics.getInstance().logEvent("store_poster_list_dl_one", this.task.getPath(), String.valueOf(1));
    }

    @Override
    public void onCancel(DownloadTask downloadTask) {
        super.onCancel(downloadTask);
    }

    @Override
    public void onStart(DownloadTask downloadTask) {
        super.onStart(downloadTask);
        this.holder.progressView.startLoad();
    }

    @Override
    public void onProgress(DownloadTask downloadTask, long offset) {
        super.onProgress(downloadTask, offset);
        // The percentage is offset times 100 divided by the task size, computed in long before the
        // int cast; for example 2,500 of 10,000 gives 25. getSize must be nonzero, since a zero
        // divisor throws ArithmeticException.
        this.holder.progressView.setProgress((int) ((100L * offset) / this.task.getSize()));
    }

    @Override
    public void onResult(DownloadTask downloadTask, boolean success, String message) {
        super.onResult(downloadTask, success, message);
        if (success) {
            this.holder.progressView.pauseLoad();
            // Marks the task's md5 as finished in the adapter's static map, which the progress
            // click listener consults before starting this item again.
            PosterDetailAdapter.finishedMap.put(downloadTask.md5, Boolean.valueOf(true));
        } else {
            Analytics.getInstance().logEvent("store_poster_list_dl_one", this.task.getPath(), String.valueOf(0));
            // A failed download shows its row as not downloaded again, as bind does.
            this.holder.progressView.setDownLoadContent(StringConstants2.DOWNLOAD_LABEL);
            this.holder.progressView.setDownLoadImageViewRes(R.drawable.t1);
            this.holder.progressView.resetLoad();
        }
    }
}
