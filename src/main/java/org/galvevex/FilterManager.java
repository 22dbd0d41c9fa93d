package org.galvevex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

/**
 * Lists of editor items: the filter strip, the sticker packs on the phone and the recently used
 * stickers.
 */
public class FilterManager {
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
                    pack.setTitle(dir.getName());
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
}
