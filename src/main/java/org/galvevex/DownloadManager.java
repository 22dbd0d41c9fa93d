package org.galvevex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs DownloadTasks on worker threads, one per key ("folder/id.zip"), and answers for them. The
 * callers name each operation in several ways; each group of names below is one method.
 */
public class DownloadManager {

    public static Context context;

    private static final DownloadManager instance = new DownloadManager();

    private final ConcurrentHashMap<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static DownloadManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        DownloadManager.context = context.getApplicationContext();
    }

    /**
     * Fetches info's url into localPath and unpacks it by type; a resumable download goes on from
     * the bytes already in localPath.
     */
    public void download(final String key, int type, String localPath, DownloadInfo info, boolean resumable,
                         Boolean startAutomatically, BaseDownloadListener listener) {
        final DownloadTask task = new DownloadTask(info.getUrl(), type, localPath, info.getMd5(),
                info.getFileName(), info.getSize(), resumable, startAutomatically, new MainThreadListener(listener));
        tasks.put(key, task);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A task cancelled before it began is not run.
                if (tasks.get(key) != task) {
                    return;
                }
                try {
                    task.run();
                } finally {
                    tasks.remove(key, task);
                }
            }
        });
    }

    public void enqueue(String key, int type, String localPath, DownloadInfo info, boolean resumable,
                        Boolean startAutomatically, BaseDownloadListener listener) {
        download(key, type, localPath, info, resumable, startAutomatically, listener);
    }

    public void start(String key, int type, String localPath, DownloadInfo info, boolean resumable,
                      Boolean startAutomatically, BaseDownloadListener listener) {
        download(key, type, localPath, info, resumable, startAutomatically, listener);
    }

    /**
     * -1 when no task runs for the key (none, or finished), else the task's state: 0 queued,
     * 1 started, 2 connected.
     */
    public int getState(String key) {
        DownloadTask task = tasks.get(key);
        if (task == null || task.getState() == 3) {
            return -1;
        }
        return task.getState();
    }

    public int getStatus(String key) {
        return getState(key);
    }

    /**
     * Interrupts the key's task and forgets it; the task then ends as paused by the user.
     */
    public void cancel(String key) {
        DownloadTask task = tasks.remove(key);
        if (task != null) {
            task.cancel();
        }
    }

    public void pause(String key) {
        cancel(key);
    }

    public void stop(String key) {
        cancel(key);
    }

    public void remove(String key) {
        cancel(key);
    }

    /**
     * True when the file at path is there with info's md5.
     */
    public boolean isComplete(String path, DownloadInfo info) {
        File file = new File(path);
        try {
            return file.exists() && StringUtils.equalsMd5(info.getMd5(), FileMd5.md5Hex(file));
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isCompleted(String path, DownloadInfo info) {
        return isComplete(path, info);
    }

    public boolean isFinished(String path, DownloadInfo info) {
        return isComplete(path, info);
    }

    public boolean isDownloaded(String path, DownloadInfo info) {
        return isComplete(path, info);
    }

    /**
     * True when a file with content is at path; a refused download leaves an empty one behind.
     */
    public boolean exists(String path) {
        return new File(path).length() > 0;
    }

    public boolean hasFile(String path) {
        return exists(path);
    }

    public boolean isDownloaded(String path) {
        return exists(path);
    }

    /**
     * Hands each call of a task to the caller's listener on the main thread; onVerify is answered
     * on the task's thread, before the zip is unpacked.
     */
    private static class MainThreadListener extends BaseDownloadListener {
        private final BaseDownloadListener target;
        private final Handler handler = new Handler(Looper.getMainLooper());

        MainThreadListener(BaseDownloadListener target) {
            this.target = target;
        }

        @Override
        public void add(final DownloadTask task) {
            target.add(task);
        }

        @Override
        public void onStart(final DownloadTask task) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    target.onStart(task);
                }
            });
        }

        @Override
        public void onConnected(final DownloadTask task) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    target.onConnected(task);
                }
            });
        }

        @Override
        public void onProgress(final DownloadTask task, final long length) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    target.onProgress(task, length);
                }
            });
        }

        @Override
        public boolean onVerify(DownloadTask task) {
            return target.onVerify(task);
        }

        @Override
        public void onFinished(final DownloadTask task) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    target.onFinished(task);
                }
            });
        }

        @Override
        public void onError(final DownloadTask task, final boolean canceled, final String message) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    target.onError(task, canceled, message);
                }
            });
        }
    }
}
