package org.galvevex;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Lists of editor items: the filter strip and the recently used stickers.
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
}
