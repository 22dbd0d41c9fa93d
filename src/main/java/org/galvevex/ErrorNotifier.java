/*
 * Delivers the stored error to the task's onFailure when the Handler it was posted to runs it.
 */
package org.galvevex;

class ErrorNotifier implements Runnable {
    final CallbackExecutor owner;
    final Throwable error;
    final CallbackTask task;

    ErrorNotifier(CallbackExecutor dwlOwner, CallbackTask dwlTask, Throwable error) {
        this.owner = dwlOwner;
        this.task = dwlTask;
        this.error = error;
    }

    public void run() {
        this.task.onFailure(this.error);
    }
}
