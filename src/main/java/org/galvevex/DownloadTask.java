/*
 * Downloads one file over HTTP on the calling thread, checks it against an expected MD5, and on
 * success unpacks it into a directory chosen by type. run picks download, which resumes a partial
 * file with a Range request, or downloadSimple, which always rewrites the file. Both start with
 * begin, which claims the task for the current thread. They then report to the shared
 * BaseDownloadListener through notifyConnected, updateProgress and finish. state moves from 0 to 1
 * on begin, 2 once connected and 3 on finish.
 */
package org.galvevex;

import android.content.Context;

import com.bcorn.cermera.bctor.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

class DownloadTask extends DownloadRequest implements Runnable {

    public int state = 0;
    /**
     * Counts bytes from the start of the file when resuming, so a 1000-byte partial file continues
     * from 1000.
     */
    public long progress = 0;
    public boolean success = false;
    public String errorMessage = "";

    final BaseDownloadListener listener;

    /**
     * Non-null only between begin and finish; cancel interrupts this thread.
     */
    Thread thread;


    public DownloadTask(String url, int type, String path, String md5, String fileName, long size, boolean resumable, Boolean startAutomatically, BaseDownloadListener listener) {
        super(url, type, path, md5, fileName, size, resumable, startAutomatically);
        this.listener = listener;

        // The listener receives the task at construction, before it ever runs.
        this.listener.add(this);
    }


    static void disconnect(HttpURLConnection connection) {
        if (connection != null) {
            // Disconnect failures are only logged, so they can't replace the download's own
            // result.
            try {
                connection.disconnect();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    synchronized void notifyConnected() {
        this.state = 2;
        // Runs with the task's lock held, as does updateProgress, so listener callbacks from these
        // two must not wait on another thread that needs this task's monitor.
        listener.onConnected(this);
    }

    synchronized int getState() {
        return state;
    }

    synchronized boolean cancel() {
        if (this.thread == null) {
            return false;
        }

        // Only sets the interrupt flag. The copy loop checks it once per chunk, and an interrupted
        // sleep ends the copy through the exception path.
        this.thread.interrupt();
        return true;
    }

    public void download() {
        // The priority is not restored afterwards, so the pool thread stays at minimum priority
        // for later tasks.
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);

        Context context = DownloadManager.context;

        // A task already running on another thread returns here without reporting anything.
        if (!begin()) {
            return;
        }


        long beginAt = System.currentTimeMillis();
        boolean interrupted = false;
        String errorMessage = "";
        HttpURLConnection connection = null;
        File outputFile = new File(this.filePath);

        try {
            boolean needDownload = true;
            outputFile.getParentFile().mkdirs();

            // The file is created up front so the MD5 check and the length reads always have a
            // file to open. A newly created empty file gives downloadedLength 0.
            if (!outputFile.exists()) {
                outputFile.createNewFile();
            }

            // A file that already matches the expected MD5 finishes as success without touching
            // the network.
            if (outputFile.exists() && StringUtils.equalsMd5(md5, FileMd5.md5Hex(outputFile))) {
                needDownload = false;
            }

            if (needDownload) {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    finish(false, false, context.getString(R.string.e4));
                    return;
                }

                setConnecting(true);


                long downloadedLength = 0;

                if (outputFile.exists())
                    downloadedLength = outputFile.length();

                // A partial file at or past the expected size can't be resumed, so it is deleted
                // and the download starts from 0. A size of 0 or less skips this check.
                if (outputFile.exists() && size > 0 && outputFile.length() >= size) {
                    //文件太大，长度有问题
                    FileUtils.deleteFile(outputFile);
                    downloadedLength = 0;

                }

                connection = (HttpURLConnection) new URL(this.url).openConnection();
                connection.setConnectTimeout(60000);
                connection.setReadTimeout(60000);
                connection.setDoInput(true);
                connection.setUseCaches(false);
                connection.setRequestMethod("GET");
                connection.setRequestProperty("User-Agent", "Java/Android");
                connection.setRequestProperty("Connection", "close");
                connection.setRequestProperty("Http-version", "HTTP/1.1");
                connection.setRequestProperty("Cache-Control", "no-transform");

                // Resumes from the current length; for example, a 1000-byte file asks for
                // "bytes=1000-".
                if (downloadedLength > 0) {
                    connection.setRequestProperty("Range", "bytes=" + downloadedLength + "-");
                }

                connection.connect();

                boolean validResponseCode = false;

                int code = connection.getResponseCode();

                if (code == 200 || code == 206)
                    validResponseCode = true;

                // A 200 means the server sent the whole file and ignored the range. The offset
                // resets and the file is overwritten below instead of appended.
                if (code == 200)
                    downloadedLength = 0;

                if (!validResponseCode) {
                    errorMessage = context.getString(R.string.e4);
                    finish(false, false, errorMessage);
                    return;
                }

                notifyConnected();

                InputStream inputStream = null;
                FileOutputStream outputStream = null;

                try {
                    inputStream = new BufferedInputStream(connection.getInputStream());
                    // Appends only for a 206 after a non-empty partial file; otherwise the file is
                    // truncated.
                    outputStream = new FileOutputStream(outputFile, downloadedLength > 0);
                    byte[] buffer = new byte[3072];
                    int bytesRead = 0;
                    // Each chunk is at most 3072 bytes and is followed by an 8 ms sleep. That caps
                    // throughput near 3072 / 0.008 = 384,000 bytes per second.
                    while ((bytesRead = inputStream.read(buffer)) > 0) {
                        // Thread.interrupted clears the flag, so this local keeps the cancel state
                        // for finish.
                        interrupted = Thread.interrupted();
                        if (interrupted) {
                            break;
                        }
                        Thread.sleep(8);

                        try {
                            outputStream.write(buffer, 0, bytesRead);
                        } catch (Exception e) {
                            // A write failure gets the e5 message, which survives because the
                            // catch below only fills in e4 when the message is still empty.
                            errorMessage = context.getString(R.string.e5);
                            throw e;
                        }

                        downloadedLength += bytesRead;
                        updateProgress(downloadedLength);
                    }
                } finally {
                    FileUtils.closeQuietly(outputStream);
                    FileUtils.closeQuietly(inputStream);
                }

                // Success depends only on the MD5 of the whole file. A download cancelled after
                // its last chunk still finishes as success.
                boolean success = false;
                if (outputFile.exists()) {
                    if (StringUtils.equalsMd5(md5, FileMd5.md5Hex(outputFile))) {
                        success = true;
                    }
                }


                if (success) {
                    finish(true, interrupted, "");
                } else {
                    finish(false, interrupted, errorMessage);
                }
                return;

            } else {
                finish(true, false, "");
                return;
            }
        } catch (Exception e) {
            // Counts as a cancel when the loop saw an interrupt, the flag is still set, or the
            // exception is an interruption. SocketTimeoutException extends InterruptedIOException
            // but is treated as a plain failure.
            if (!interrupted && !Thread.interrupted() && (!(e instanceof InterruptedIOException || e instanceof InterruptedException) || e instanceof SocketTimeoutException)) {

            } else {
                interrupted = true;
            }

            if (StringUtils.isEmpty(errorMessage)) {
                // Any other failure without a specific message falls back to e4.
                errorMessage = context.getString(R.string.e4);
            }


            finish(false, interrupted, errorMessage);

            return;
        } catch (Throwable e) {
            // Errors are reported to the listener and then rethrown to the caller of run.
            finish(false, interrupted, errorMessage);
            throw e;
        } finally {
            disconnect(connection);
        }
    }

    @Override
    public void run() {
        if (this.resumable) {
            download();
        } else {
            downloadSimple();
        }
    }


    /**
     * Synchronized with cancel and finish, so thread is claimed and cleared atomically. false
     * means the task is already running.
     */
    synchronized boolean begin() {
        if (this.thread != null) {
            return false;
        }

        this.thread = Thread.currentThread();
        this.state = 1;
        listener.onStart(this);

        return true;
    }

    public void downloadSimple() {
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);

        Context context = DownloadManager.context;
        File inputList;
        String errorMessage = "";


        if (!begin()) {
            return;
        }

        boolean interrupted = false;
        long beginAt = System.currentTimeMillis();
        HttpURLConnection connection = null;

        try {

            inputList = new File(this.filePath);
            inputList.getParentFile().mkdirs();
            // Unlike in download, the MD5 check comes before createNewFile, so a matching existing
            // file is reused untouched.
            if (inputList.exists() && StringUtils.equalsMd5(this.md5, FileMd5.md5Hex(inputList))) {
                finish(true, false, "");//下载成功
                return;
            }
            inputList.createNewFile();
            if (!NetworkUtils.isNetworkAvailable(context)) {
                finish(false, false, context.getString(R.string.e4));
                return;
            }

            setConnecting(true);

            connection = (HttpURLConnection) new URL(this.url).openConnection();
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("User-Agent", "Java/Android");
            connection.setRequestProperty("Connection", "close");
            connection.setRequestProperty("Http-version", "HTTP/1.1");
            connection.setRequestProperty("Cache-Control", "no-transform");

            connection.connect();

            // No Range header is sent, so only 200 is accepted; a 206 or any other code fails with
            // e4.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                finish(false, false, context.getString(R.string.e4));
                return;
            }
            notifyConnected();

            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                inputStream = new BufferedInputStream(connection.getInputStream());

                // Always truncates, so progress restarts from 0 on each run.
                outputStream = new FileOutputStream(inputList);
                byte[] buffer = new byte[3072];
                long downloaded = 0;
                int bytesRead = 0;
                while ((bytesRead = inputStream.read(buffer)) > 0) {
                    interrupted = Thread.interrupted();
                    if (interrupted) {
                        break;
                    }
                    Thread.sleep(8);

                    try {
                        outputStream.write(buffer, 0, bytesRead);
                    } catch (Exception e) {
                        errorMessage = context.getString(R.string.e5);
                        throw e;
                    }

                    downloaded += bytesRead;
                    updateProgress(downloaded);
                }
            } finally {
                FileUtils.closeQuietly(outputStream);
                FileUtils.closeQuietly(inputStream);
            }

            if (!inputList.exists() || !StringUtils.equalsMd5(md5, FileMd5.md5Hex(inputList))) {
                // A checksum mismatch becomes e3. After a cancel, the earlier message, often
                // empty, is kept instead.
                if (!interrupted)
                    errorMessage = context.getString(R.string.e3);
                finish(false, interrupted, errorMessage);
                return;
            }

            finish(true, interrupted, "");
            return;

        } catch (Exception e) {
            if (!interrupted && !Thread.interrupted() && (!(e instanceof InterruptedIOException || e instanceof InterruptedException) || e instanceof SocketTimeoutException)) {

            } else {
                interrupted = true;
            }

            if (StringUtils.isEmpty(errorMessage)) {
                errorMessage = context.getString(R.string.e4);
            }

            finish(false, interrupted, errorMessage);
            return;
        } catch (Throwable e) {
            finish(false, interrupted, errorMessage);
            throw e;
        } finally {
            disconnect(connection);
        }
    }


    synchronized void updateProgress(long newProgress) {
        this.progress = newProgress;
        listener.onProgress(this, this.progress);
    }

    void finish(boolean success, boolean canceled, String error) {
        // Only the fields are updated under the lock. Verification, unpacking and listener calls
        // below run outside it, and cancel returns false from this point on.
        synchronized (this) {
            this.thread = null;
            this.state = 3;
            this.success = success;
            this.errorMessage = error;
        }

        if (success) {
            boolean verifyOk = false;
            try {
                // An onVerify that throws counts as a failed check and is reported through
                // onError.
                verifyOk = listener.onVerify(this);
            } catch (Exception e) {
            }

            if (verifyOk) {
                //解压文件夹内容
                String decompressPath = AppPaths.defaultUnpackDir;
                // Types 1 and 2 have their own directories; 0 and any other value use the default
                // one.
                switch (this.type) {
                    case 0: {
                        decompressPath = AppPaths.defaultUnpackDir;
                        break;
                    }

                    case 1: {
                        decompressPath = AppPaths.typeOneUnpackDir;
                        break;
                    }

                    case 2: {
                        decompressPath = AppPaths.typeTwoUnpackDir;
                        break;
                    }

                    default: {
                        decompressPath = AppPaths.defaultUnpackDir;
                    }
                }

                // filePath names the downloaded file, so extractZipsIn opens it directly as a zip.
                // Unpack failures are only logged, and onFinished is still called.
                FileUtils.extractZipsIn(this.filePath, decompressPath);
                FilterManager.loadSortOrder(DownloadManager.context, type);

                listener.onFinished(this);
            } else {
                listener.onError(this, canceled, error);
            }

            return;
        }

        listener.onError(this, canceled, error);
    }
}
