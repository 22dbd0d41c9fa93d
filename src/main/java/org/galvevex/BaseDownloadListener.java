package org.galvevex;

/**
 * Base of the download listeners. DownloadTask calls add, onStart, onConnected, onProgress,
 * onVerify, onFinished(task) on success and onError(task, canceled, message) on a stop or a
 * failure; DownloadManager delivers each of them on the main thread. The subclasses' names lead
 * here: a success goes on to onComplete and onSuccess; a stop or failure to onStopped and onResult,
 * whose flag is true when the user paused; onConnected to onPending and onPrepare; a user pause
 * also to onPause, onPaused and onCancel. onFinished(task, flag, message) comes last after either,
 * with the flag false after a success.
 */
public class BaseDownloadListener {

    public void add(DownloadTask task) {
    }

    public void onStart(DownloadTask task) {
    }

    public void onConnected(DownloadTask task) {
        onPending(task);
    }

    public void onPending(DownloadTask task) {
        onPrepare(task);
    }

    public void onPrepare(DownloadTask task) {
    }

    public void onProgress(DownloadTask task, long length) {
    }

    /**
     * Asked on the download thread before the zip is unpacked; false turns the success into an
     * error.
     */
    public boolean onVerify(DownloadTask task) {
        return true;
    }

    public void onFinished(DownloadTask task) {
        onComplete(task);
        onFinished(task, false, "");
    }

    public void onComplete(DownloadTask task) {
        onSuccess(task);
    }

    public void onSuccess(DownloadTask task) {
    }

    public void onError(DownloadTask task, boolean canceled, String message) {
        if (canceled) {
            onPause(task);
        }
        onStopped(task, canceled, message);
    }

    public void onPause(DownloadTask task) {
        onPaused(task);
    }

    public void onPaused(DownloadTask task) {
        onCancel(task);
    }

    public void onCancel(DownloadTask task) {
    }

    public void onStopped(DownloadTask task, boolean canceled, String message) {
        onResult(task, canceled, message);
    }

    public void onResult(DownloadTask task, boolean canceled, String message) {
        onFinished(task, canceled, message);
    }

    public void onFinished(DownloadTask task, boolean canceled, String message) {
    }
}
