package org.galvevex;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ContentServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Downloads from the content server stand-in through DownloadManager, with the catalogue entry
 * fetched and parsed as the store screens do.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    private DownloadManager downloader;

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        downloader = DownloadManager.getInstance();
        downloader.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void posterDownloadLandsWhereThePosterEditorReadsIt() throws Exception {
        TextStickerData poster = null;
        for (TextStickerData item : catalogue(ApiUrls.POSTER_DETAIL + "1")) {
            if ("2".equals(item.getThumbnailUrl())) {
                poster = item;
            }
        }
        DownloadInfo info = infoFor(poster);
        Recorder recorder = new Recorder();

        downloader.download(info.getPath(), 0, PathUtil.getFilePath(info.getPath()), info, false, false, recorder);
        await(() -> recorder.ended);

        assertTrue(recorder.completed);
        assertTrue(recorder.allOnMainThread);
        assertEquals(-1, downloader.getState(info.getPath()));
        assertTrue(downloader.isFinished(PathUtil.getFilePath(info.getPath()), info));
        ContentInfo found = project(poster.getType());
        assertEquals(2, found.getSource().getStageId());
        assertTrue(new File(found.getPath()).isFile());

        // a damaged project file listed ahead of the poster's folder leaves the poster listed
        File folder = new File(found.getPath()).getParentFile();
        List<String> names;
        File damaged;
        int i = 0;
        do {
            damaged = new File(folder.getParentFile(), "damaged" + i++);
            damaged.mkdirs();
            Files.write(new File(damaged, "project" + StringConstants2.PROJECT_FILE_SUFFIX).toPath(), new byte[0]);
            names = Arrays.asList(folder.getParentFile().list());
        } while (i < 100 && names.indexOf(damaged.getName()) > names.indexOf(folder.getName()));
        assertTrue(names.indexOf(damaged.getName()) < names.indexOf(folder.getName()));
        assertEquals(found.getPath(), project(poster.getType()).getPath());
    }

    /** The downloaded poster project with this id, as the poster editor's scan finds it. */
    private static ContentInfo project(int id) {
        ContentInfo found = null;
        for (ContentInfo content : new AudioFileLoader().loadDirectories(StringConstants2.PROJECTS_DIR)) {
            if (content.getSource() != null && content.getSource().getTimestamp() == id) {
                found = content;
            }
        }
        return found;
    }

    @Test
    public void fontAndStickerDownloadsUnpackByType() throws Exception {
        TextStickerData font = JsonParser.parse(get(ApiUrls.FONT_DETAIL_URL + "301"), TextStickerData.class);
        DownloadInfo fontInfo = infoFor(font);
        Recorder fontRecorder = new Recorder();
        downloader.enqueue(fontInfo.getPath(), 2, PathUtil.resolvePath(fontInfo.getPath()), fontInfo, false, false, fontRecorder);

        TextStickerData pack = (TextStickerData) JsonParser.parseObject(get(ApiUrls.SHOP), ItemGroup.class).getExtras().get(0);
        DownloadInfo packInfo = infoFor(pack);
        Recorder packRecorder = new Recorder();
        downloader.download(packInfo.getPath(), 1, PathUtil.getStorePath(packInfo.getPath()), packInfo, false, false, packRecorder);

        await(() -> fontRecorder.ended && packRecorder.ended);

        assertTrue(fontRecorder.completed);
        assertArrayEquals(Files.readAllBytes(new File("/usr/share/fonts/truetype/dejavu/DejaVuSerif.ttf").toPath()),
                Files.readAllBytes(new File(AppPaths.resourceDir + "/" + font.getType() + "/" + font.getSubtitle()).toPath()));
        assertTrue(packRecorder.completed);
        assertTrue(new File(AppPaths.STICKER_DIR + "/" + pack.getType() + "/" + pack.getType()).isFile());
        assertTrue(new File(AppPaths.STICKER_DIR + "/" + pack.getType() + "/1.png").isFile());
    }

    @Test
    public void pausedDownloadResumesFromWhereItStopped() throws Exception {
        TextStickerData font = JsonParser.parse(get(ApiUrls.FONT_DETAIL_URL + "302"), TextStickerData.class);
        DownloadInfo info = infoFor(font);
        String path = PathUtil.resolvePath(info.getPath());
        new File(path).delete();

        Recorder first = new Recorder();
        downloader.enqueue(info.getPath(), 2, path, info, true, false, first);
        await(() -> !first.progress.isEmpty());
        assertEquals(2, downloader.getState(info.getPath()));
        downloader.pause(info.getPath());
        await(() -> first.ended);

        assertTrue(first.paused);
        assertFalse(first.completed);
        long kept = new File(path).length();
        assertTrue(kept > 0 && kept < info.getSize());

        Recorder second = new Recorder();
        downloader.enqueue(info.getPath(), 2, path, info, true, true, second);
        await(() -> second.ended);

        assertTrue(second.completed);
        assertTrue(second.progress.get(0) > kept);
        assertTrue(downloader.isComplete(path, info));
        assertTrue(new File(AppPaths.resourceDir + "/" + font.getType() + "/" + font.getSubtitle()).isFile());
    }

    @Test
    public void aResumeThatTheServerAnswersWholeWritesTheFileOnce() throws Exception {
        String url = ResourceManager.getThumbnailUrl(301);
        byte[] whole = NetworkClient.request(url, null).body().bytes();
        File file = new File(PathUtil.toLocalPath("Spring/301.png"));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), whole);
        DownloadInfo info = new DownloadInfo("Spring/301.png", url, FileMd5.md5Hex(file), whole.length, 0L, 0);
        Files.write(file.toPath(), Arrays.copyOf(whole, whole.length / 2));
        Recorder recorder = new Recorder();

        // the image address answers 200 with the whole file to the resume's range request
        downloader.download(info.getPath(), 0, file.getPath(), info, true, false, recorder);
        await(() -> recorder.ended);

        assertTrue(recorder.completed);
        assertArrayEquals(whole, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void md5MismatchEndsInTheErrorCallback() throws Exception {
        TextStickerData pack = null;
        for (Object item : JsonParser.parseObject(get(ApiUrls.SHOP), ItemGroup.class).getExtras()) {
            pack = (TextStickerData) item;
        }
        DownloadInfo info = new DownloadInfo(pack.getTitle() + "/" + pack.getType() + ".zip",
                ResourceManager.getZipUrl(pack.getType()), "0123456789abcdef0123456789abcdef", pack.getTimestamp(), 0L, 0);
        Recorder recorder = new Recorder();

        downloader.download(info.getPath(), 1, PathUtil.getStorePath(info.getPath()), info, false, false, recorder);
        await(() -> recorder.ended);

        assertFalse(recorder.completed);
        assertTrue(recorder.stopped);
        assertFalse(recorder.paused);
        assertFalse(new File(AppPaths.STICKER_DIR + "/" + pack.getType()).exists());
    }

    @Test
    public void aRefusedDownloadIsNotTakenAsDownloaded() throws Exception {
        DownloadInfo info = new DownloadInfo("Spring/999.zip", ResourceManager.getZipUrl(999),
                "0123456789abcdef0123456789abcdef", 100L, 0L, 0);
        String path = PathUtil.toLocalPath(info.getPath());
        Recorder recorder = new Recorder();

        downloader.download(info.getPath(), 0, path, info, false, false, recorder);
        await(() -> recorder.ended);

        assertTrue(recorder.stopped);
        assertFalse(downloader.exists(path));
    }

    /** The entry as the store screens build it: key "folder/id.zip", zip address, md5, size. */
    private static DownloadInfo infoFor(TextStickerData item) {
        return new DownloadInfo(item.getTitle() + "/" + item.getType() + ".zip",
                ResourceManager.getZipUrl(item.getType()), item.getDescription(), item.getTimestamp(), 0L, 0);
    }

    private static List<TextStickerData> catalogue(String url) throws Exception {
        return JsonParser.parseList(get(url), TextStickerData.class);
    }

    private static String get(String url) throws Exception {
        return NetworkClient.request(url, null).body().string();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** Records what a download reports, and whether every call came on the main thread. */
    static class Recorder extends BaseDownloadListener {
        final List<Long> progress = new ArrayList<>();
        boolean allOnMainThread = true;
        boolean completed;
        boolean stopped;
        boolean paused;
        boolean ended;

        private void check() {
            allOnMainThread &= Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onStart(DownloadTask task) {
            check();
        }

        @Override
        public void onProgress(DownloadTask task, long length) {
            check();
            progress.add(length);
        }

        @Override
        public void onComplete(DownloadTask task) {
            super.onComplete(task);
            check();
            completed = true;
        }

        @Override
        public void onStopped(DownloadTask task, boolean canceled, String message) {
            super.onStopped(task, canceled, message);
            check();
            stopped = true;
            paused = canceled;
        }

        @Override
        public void onFinished(DownloadTask task, boolean canceled, String message) {
            check();
            ended = true;
        }
    }
}
