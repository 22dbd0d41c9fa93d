/*
 * Wraps an ExecutorService and forwards every lifecycle, submission and invocation method straight
 * to it, so subclasses can add behaviour around an existing pool. Because submit and the invoke
 * methods are overridden as well, AbstractExecutorService's own task wrapping is bypassed and the
 * futures come from the delegate.
 */
package org.galvevex;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class DelegatingExecutorService extends AbstractExecutorService {
    /**
     * The wrapped pool owns every thread and all state, and this class keeps none of its own.
     * Shutting down either object therefore stops the same workers.
     */
    private final ExecutorService delegate;

    DelegatingExecutorService(ExecutorService es) {
        this.delegate = es;
    }

    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }

    public void execute(Runnable command) {
        this.delegate.execute(command);
    }

    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return this.delegate.invokeAll(tasks);
    }

    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.invokeAll(tasks, timeout, unit);
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(tasks);
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(tasks, timeout, unit);
    }

    public boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    public boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    /**
     * Called by the finalizing subclass when the wrapper is garbage collected.
     */
    public void shutdown() {
        this.delegate.shutdown();
    }

    public List<Runnable> shutdownNow() {
        return this.delegate.shutdownNow();
    }

    /**
     * The delegate's future is returned unchanged, so cancelling it acts on the delegate's task.
     */
    public Future<?> submit(Runnable task) {
        return this.delegate.submit(task);
    }

    public <T> Future<T> submit(Runnable task, T result) {
        return this.delegate.submit(task, result);
    }

    public <T> Future<T> submit(Callable<T> task) {
        return this.delegate.submit(task);
    }
}
