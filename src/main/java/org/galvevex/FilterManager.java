package org.galvevex;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import app.photopick.PhotoPickActivity;
import app.sticker.StickerStoreActivity;

/**
 * Lists of editor items: the filter strip, the sticker packs on the phone and the recently used
 * stickers. Its one instance is the camera page's focus trigger.
 */
public class FilterManager implements SensorEventListener {
    private static final String KEY_RECENT_STICKERS = "recent_stickers";

    /**
     * The filter strip: one group per filter type, "None" first.
     */
    public static List<StickerGroup> buildFilterList(Context context) {
        List<StickerGroup> list = new ArrayList<>();
        for (FilterType type : FilterType.values()) {
            list.add(new StickerGroup(type, type.iconId, type.title));
        }
        return list;
    }

    /**
     * Puts the sticker's path first in the recent list (kept once, newest first).
     */
    public static void recordStickerPath(Context context, String path) {
        List<String> paths = readRecentPaths(context);
        paths.remove(path);
        paths.add(0, path);
        SharedPrefsHelper.putString(context, KEY_RECENT_STICKERS, TextUtils.join("\n", paths));
    }

    /**
     * The recent stickers as entries of the recent tab, each labelled with its file path.
     */
    public static Vector getRecentEntries(Context context) {
        Vector<Settings2> entries = new Vector<>();
        for (String path : readRecentPaths(context)) {
            Settings2 entry = new Settings2();
            entry.setLabel(path);
            entries.add(entry);
        }
        return entries;
    }

    private static List<String> readRecentPaths(Context context) {
        String saved = SharedPrefsHelper.getString(context, KEY_RECENT_STICKERS, "");
        return saved.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    /**
     * The sticker packs on the phone: each folder of AppPaths.STICKER_DIR named by a pack code, its
     * images as the entries and the first one as the thumbnail (the paths ContentViewHolder and
     * StickerAdapter read). Read in the background and delivered on the main thread.
     */
    public static void loadItemsAsync(final ListResultListener listener) {
        TaskQueue.named("loadItems").post(new Runnable() {
            @Override
            public void run() {
                final List<Account> items = new ArrayList<>();
                File[] dirs = new File(AppPaths.STICKER_DIR).listFiles();
                for (File dir : dirs == null ? new File[0] : dirs) {
                    String[] names = dir.list();
                    if (!TextUtils.isDigitsOnly(dir.getName()) || names == null || names.length == 0) {
                        continue;
                    }
                    Arrays.sort(names);
                    Vector<Settings2> entries = new Vector<>();
                    for (String name : names) {
                        if (name.equals(dir.getName())) {
                            // the pack's own record (STICKER_DIR/code/code), not a sticker
                            continue;
                        }
                        Settings2 entry = new Settings2();
                        entry.setLabel(name);
                        entries.add(entry);
                    }
                    Account pack = new Account();
                    pack.setVersion(TabType.STICKER.ordinal());
                    pack.setCode(Integer.parseInt(dir.getName()));
                    pack.setTitle(readTitle(dir));
                    pack.setNickname(names[0]);
                    pack.setEntries(entries);
                    items.add(pack);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onListLoaded(items);
                    }
                });
            }
        });
    }

    /**
     * A pack's name from its own record (STICKER_DIR/code/code); its folder's name when it has none.
     */
    private static String readTitle(File dir) {
        try (InputStream in = new FileInputStream(new File(dir, dir.getName()))) {
            Account record = JsonParser.parse(FileUtils.readText(in), Account.class);
            if (record != null && record.getTitle() != null) {
                return record.getTitle();
            }
        } catch (IOException e) {
            // no record: the folder's name
        }
        return dir.getName();
    }

    /**
     * Orders the packs as their codes stand in the saved code list; packs not in it keep their
     * order after the others.
     */
    public static void sortItems(Context context, List<Account> items) {
        final String codes = "," + SharedPrefsHelper.getString(context, StringConstants2.STICKER_CODES_KEY,
                StringConstants2.CONTENT_TAG_KEY);
        Collections.sort(items, new Comparator<Account>() {
            @Override
            public int compare(Account a, Account b) {
                return Integer.compare(rank(a), rank(b));
            }

            private int rank(Account item) {
                int index = codes.indexOf("," + item.getCode() + ",");
                return index < 0 ? Integer.MAX_VALUE : index;
            }
        });
    }

    /**
     * The entries of a sticker pack of count stickers, named 1.png to count.png in its folder.
     */
    public static Vector<Settings2> createPlaceholders(int count) {
        Vector<Settings2> entries = new Vector<>();
        for (int i = 1; i <= count; i++) {
            Settings2 entry = new Settings2();
            entry.setLabel(i + ".png");
            entries.add(entry);
        }
        return entries;
    }

    /**
     * Orders colour catalogues by their id (rank); the callers pass order 0.
     */
    public static void sortFilters(Context context, List<Catalog> catalogs, int order) {
        Collections.sort(catalogs, new Comparator<Catalog>() {
            @Override
            public int compare(Catalog a, Catalog b) {
                return Integer.compare(a.getRank(), b.getRank());
            }
        });
    }

    /**
     * Writes the order of the given packs as the saved code list ("code,code,") that sortItems
     * reads; the callers pass order 0.
     */
    public static void saveSortOrder(Context context, List<?> items, int order) {
        StringBuilder codes = new StringBuilder();
        for (Object item : items) {
            codes.append(((Account) item).getCode()).append(",");
        }
        SharedPrefsHelper.putString(context, StringConstants2.STICKER_CODES_KEY, codes.toString());
    }

    /**
     * Called after a download of the given type is unpacked. For sticker packs (type 1) the packs
     * on the phone that the saved code list does not hold yet go in front of it, the last unpacked
     * first, so a new pack comes first in the sorted lists.
     */
    public static void loadSortOrder(Context context, int type) {
        if (type != 1) {
            return;
        }
        String codes = SharedPrefsHelper.getString(context, StringConstants2.STICKER_CODES_KEY,
                StringConstants2.CONTENT_TAG_KEY);
        File[] dirs = new File(AppPaths.STICKER_DIR).listFiles();
        List<File> added = new ArrayList<>();
        for (File dir : dirs == null ? new File[0] : dirs) {
            if (TextUtils.isDigitsOnly(dir.getName()) && !("," + codes).contains("," + dir.getName() + ",")) {
                added.add(dir);
            }
        }
        Collections.sort(added, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        StringBuilder order = new StringBuilder();
        for (File dir : added) {
            order.append(dir.getName()).append(",");
        }
        SharedPrefsHelper.putString(context, StringConstants2.STICKER_CODES_KEY, order + codes);
    }

    /**
     * The folder a sticker pack is unpacked into, STICKER_DIR/code.
     */
    public static String getStorePath(String code) {
        return AppPaths.STICKER_DIR + File.separator + code;
    }

    /**
     * The downloaded zip of a pack, DOWNLOAD_DIR/folder/code.zip whatever its key folder; a path
     * that does not exist when there is none.
     */
    public static String getFilePathForName(String code) {
        String name = code + "." + StringConstants2.STICKER_FILE_EXT;
        File[] folders = new File(PathUtil.toLocalPath("")).listFiles();
        for (File folder : folders == null ? new File[0] : folders) {
            if (new File(folder, name).exists()) {
                return new File(folder, name).getPath();
            }
        }
        return PathUtil.toLocalPath(name);
    }

    /**
     * Deletes the file or the folder with all it holds; true when nothing is left of it.
     */
    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
        return !file.exists();
    }

    /**
     * "Use" of a pack from the sticker store, whose code is already saved as the selected sticker:
     * the store list and the calling screen close. Opened from the store page (12), the photo
     * picker opens in the mode whose photo goes to the editor's sticker tool (MODE_MULTI); opened
     * from an editor's sticker panel, that editor shows again.
     */
    public static void openFeature(Activity activity, int from) {
        if (from == 12) {
            PhotoPickActivity.startPhotoPickerForSource(activity, PhotoPickActivity.MODE_MULTI);
        }
        ActivityStack.getInstance().finishByClass(StickerStoreActivity.class);
        activity.finish();
    }

    // The camera page's focus trigger: the accelerometer tells when the phone comes to rest after
    // moving, and a focus that was just shown counts as running for FOCUS_TIME ms.
    private static final long FOCUS_TIME = 1000;
    private static final float MOVING = 1.0f;
    private static final float STEADY = 0.3f;
    private static FilterManager instance;
    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private ReadyListener callback;
    private final float[] last = new float[3];
    private boolean hasLast;
    private boolean moving;
    private long focusTime = -1;

    private FilterManager(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public static synchronized FilterManager getInstance(Context context) {
        if (instance == null) {
            instance = new FilterManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Told when the phone is steady again after moving and no focus is running.
     */
    public void setCallback(ReadyListener callback) {
        this.callback = callback;
    }

    /**
     * Starts watching the accelerometer; a phone without one never reports.
     */
    public void start() {
        hasLast = false;
        moving = false;
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (accelerometer != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public boolean isFocusing() {
        return focusTime >= 0 && SystemClock.uptimeMillis() - focusTime < FOCUS_TIME;
    }

    /**
     * Marks that a focus was started.
     */
    public void showFocus() {
        focusTime = SystemClock.uptimeMillis();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float delta = 0;
        for (int i = 0; i < 3; i++) {
            delta += Math.abs(event.values[i] - last[i]);
            last[i] = event.values[i];
        }
        if (!hasLast) {
            hasLast = true;
            return;
        }
        if (delta > MOVING) {
            moving = true;
        } else if (moving && delta < STEADY) {
            moving = false;
            if (callback != null && !isFocusing()) {
                callback.onReady();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
