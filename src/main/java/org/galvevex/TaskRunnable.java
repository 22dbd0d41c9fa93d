/*
 * Runs one CallbackTask on a pool thread: posts the start notice, runs the executor's worker-side
 * hooks, calls the task, then posts the result or any Throwable.
 */
package org.galvevex;

import android.os.Handler;

class TaskRunnable implements Runnable {
    final CallbackExecutor executor;
    final Handler handler;
    final CallbackTask task;

    TaskRunnable(CallbackExecutor executor, Handler handler, CallbackTask task) {
        this.executor = executor;
        this.handler = handler;
        this.task = task;
    }

    public void run() {
        Object result;
        try {
            executor.dispatchStart(this.handler, this.task);
            executor.onStart(this.task);
            long startTime = System.currentTimeMillis();
            result = this.task.call();
            this.executor.onProgress(this.task, System.currentTimeMillis() - startTime);
            executor.dispatchSuccess(this.handler, this.task, result);
        } catch (Throwable e) {
            executor.onFailed(this.task, e);
            executor.dispatchError(this.handler, this.task, e);
        }
    }
}
