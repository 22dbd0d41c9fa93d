package org.galvevex;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs registered tasks on the main thread: first right after registration, then again every
 * INTERVAL.
 */
public class TaskScheduler {
    public static final long INTERVAL = 60L * 60L * 1000L;

    public static void register(Runnable task) {
        new Handler(Looper.getMainLooper()).post(new RepeatingTask(task));
    }

    static class RepeatingTask implements Runnable {
        final Runnable task;
        final Handler handler = new Handler(Looper.getMainLooper());

        RepeatingTask(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            task.run();
            handler.postDelayed(this, INTERVAL);
        }
    }
}
