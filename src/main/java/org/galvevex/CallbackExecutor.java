/*
 * Runs CallbackTask work on a thread pool and reports each task's start, result or failure on an
 * Android Handler. That handler is the main-thread one unless submitOn names another. submit and
 * execute wrap the work in a TaskRunnable, whose worker thread calls the dispatch methods; these
 * post StartNotifier, SuccessNotifier or ErrorNotifier objects to the handler. onStart, onProgress
 * and onFailed are empty hooks that run on the worker thread.
 */
package org.galvevex;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CallbackExecutor {
    final ExecutorService executor;
    final String name;
    final BlockingQueue<Runnable> queue;
    final Handler mainHandler;

    public CallbackExecutor(String name, int coreThreads, int maxThreads) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.name = name;
        this.queue = new LinkedBlockingQueue<Runnable>();
        // The queue is unbounded, so the pool never grows past coreThreads and extra tasks wait in
        // the queue. maxThreads has no effect while the queue accepts work.
        this.executor = new FinalizingExecutorService(new ThreadPoolExecutor(coreThreads, maxThreads, 0, TimeUnit.MILLISECONDS, this.queue, newThreadFactory(name)));
    }

    <T> void dispatchStart(Handler handler, CallbackTask<T> t) {
        // A null handler drops the callback, so a task submitted without a handler still runs but
        // reports nothing.
        if (handler != null && t != null) {
            handler.post(new StartNotifier(this, t));
        }
    }


    <T> void dispatchSuccess(Handler handler, CallbackTask<T> t, T result) {
        if (handler != null && t != null) {
            handler.post(new SuccessNotifier(this, t, result));
        }
    }

    <T> void dispatchError(Handler handler, CallbackTask<T> t, Throwable e) {
        if (handler != null && t != null) {
            handler.post(new ErrorNotifier(this, t, e));
        }
    }

    public <T> void onStart(CallbackTask<T> t) {
    }

    public ThreadFactory newThreadFactory(String name) {
        return new NamedThreadFactory(this, name);
    }

    public void execute(Runnable task) {
        submit(new RunnableTask(this, task));
    }

    public <T> void submit(CallbackTask<T> task) {
        submitOn(task, mainHandler);
    }

    public <T> void onProgress(CallbackTask<T> t, long timeElapsed) {
    }

    public <T> void submitOn(CallbackTask<T> task, Handler handler) {
        if (task == null) {
            return;
        }
        try {
            executor.submit(new TaskRunnable(this, handler, task));
        } catch (RejectedExecutionException re) {
            dispatchError(handler, task, re);
        }
    }

    public <T> void onFailed(CallbackTask<T> t, Throwable e) {
    }
}
