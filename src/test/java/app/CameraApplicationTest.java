package app;

import android.os.Looper;

import org.galvevex.AppPaths;
import org.galvevex.SharedPrefsHelper;
import org.galvevex.StringConstants2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The application's start: the asset packs are unpacked by the startup task 2 seconds after
 * start, and the first-run task clears the first-run flag 20 seconds after the periodic task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CameraApplication.class)
public class CameraApplicationTest {

    @Test
    public void assetPacksAreUnpackedAfterTheStartupDelay() {
        CameraApplication app = (CameraApplication) RuntimeEnvironment.getApplication();
        assertSame(app, CameraApplication.getInstance());
        File sticker = new File(AppPaths.PRIMARY_PACK_DIR, "401" + File.separator + "401");
        File font = new File(AppPaths.SECONDARY_PACK_DIR, "301");
        File poster = new File(AppPaths.TERTIARY_PACK_DIR, "901");
        // Left by an earlier test of this process, whose paths are the same.
        delete(new File(AppPaths.ROOT_DIR));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(sticker.exists());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(sticker.isFile());
        assertTrue(font.isDirectory() && font.list().length > 0);
        assertTrue(poster.isDirectory() && poster.list().length > 0);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    @Test
    public void firstRunTaskClearsTheFirstRunFlag() {
        CameraApplication app = (CameraApplication) RuntimeEnvironment.getApplication();
        assertTrue(SharedPrefsHelper.getBoolean2(app, StringConstants2.KEY_FIRST_RUN, true));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));

        assertFalse(SharedPrefsHelper.getBoolean2(app, StringConstants2.KEY_FIRST_RUN, true));
    }
}
