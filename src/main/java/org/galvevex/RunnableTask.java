/*
 * Adapts a plain Runnable to CallbackTask, so execute gets the same callbacks with an always-null
 * result.
 */
package org.galvevex;

class RunnableTask extends CallbackTask<Object> {
    final CallbackExecutor owner;
    final Runnable runnable;

    RunnableTask(CallbackExecutor dwlOwner, Runnable dwlCommand) {
        this.owner = dwlOwner;
        this.runnable = dwlCommand;
    }

    public Object call() {
        this.runnable.run();
        return null;
    }
}
