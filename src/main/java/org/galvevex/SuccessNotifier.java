/*
 * Carries a task's result from the pool thread and passes it to onSuccess when the Handler runs
 * it.
 */
package org.galvevex;

class SuccessNotifier implements Runnable {
    final CallbackExecutor owner;
    final Object result;
    final CallbackTask task;

    SuccessNotifier(CallbackExecutor dwlOwner, CallbackTask dwlTask, Object result) {
        this.owner = dwlOwner;
        this.task = dwlTask;
        this.result = result;
    }

    public void run() {
        this.task.onSuccess(this.result);
    }
}
