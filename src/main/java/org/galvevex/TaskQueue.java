package org.galvevex;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

/**
 * Named background queues: each name has one thread that runs its tasks in order.
 */
public class TaskQueue {
    private static final Map<String, TaskQueue> QUEUES = new HashMap<>();
    private final Handler handler;

    private TaskQueue(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized TaskQueue named(String name) {
        TaskQueue queue = QUEUES.get(name);
        if (queue == null) {
            queue = new TaskQueue(name);
            QUEUES.put(name, queue);
        }
        return queue;
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    /**
     * Drops the task if it is still waiting; a running task finishes.
     */
    public void cancel(Runnable task) {
        handler.removeCallbacks(task);
    }

    public void cancelAll() {
        handler.removeCallbacksAndMessages(null);
    }
}
