/*
 * Calls the task's onStart when the Handler it was posted to runs it.
 */
package org.galvevex;

class StartNotifier implements Runnable {
    final CallbackExecutor owner;
    final CallbackTask task;

    StartNotifier(CallbackExecutor dwlOwner, CallbackTask dwlTask) {
        this.owner = dwlOwner;
        this.task = dwlTask;
    }

    public void run() {
        this.task.onStart();
    }
}
