package org.galvevex;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Addresses of each item's zip and images on the content server, built on ApiUrls.BASE from the
 * item's id (its type).
 */
public class ResourceManager {

    private static final ResourceManager instance = new ResourceManager();

    private Context context;

    public static ResourceManager getInstance() {
        return instance;
    }

    public void attach(Context context) {
        this.context = context.getApplicationContext();
    }

    public static String getZipUrl(int type) {
        return ApiUrls.BASE + "zip/" + type + ".zip";
    }

    /** The same address as getZipUrl. */
    public static String getFileName(int type) {
        return getZipUrl(type);
    }

    public static String getThumbnailUrl(int type) {
        return ApiUrls.BASE + "image/thumbnail/" + type + ".png";
    }

    public static String getNormalUrl(int type) {
        return ApiUrls.BASE + "image/normal/" + type + ".png";
    }

    public static String getHeadUrl(int type) {
        return ApiUrls.BASE + "image/head/" + type + ".png";
    }

    public static String getThumbUrl(int type) {
        return ApiUrls.BASE + "image/thumb/" + type + ".png";
    }

    /** The index counts from 1. */
    public static String getStickerUrl(int type, int index) {
        return ApiUrls.BASE + "image/sticker/" + type + "/" + index + ".png";
    }

    /** The index counts from 1. */
    public static String getPngImageUrl(int type, int index) {
        return ApiUrls.BASE + "image/png/" + type + "/" + index + ".png";
    }

    public static String getJpgImageUrl(int type, int index) {
        return ApiUrls.BASE + "image/jpg/" + type + "/" + index + ".jpg";
    }

    // Download state of the editor's sticker packs and fonts: 1 downloading, 2 downloaded, 3 not.
    private static final Map<Account, Integer> levels = new IdentityHashMap<>();
    private static final String KEY_COLOR_IDS = "color_ids";

    /**
     * An account's level as last set; unset or not downloaded (3), it is read afresh: a pack
     * counts as downloaded once STICKER_DIR/type/type exists, and an account without a pack as
     * downloaded.
     */
    public static int ensureStatus(Account account) {
        Integer level = levels.get(account);
        if (level == null || level == 3) {
            TextStickerData pack = account.getProfile();
            boolean local = pack == null || new File(AppPaths.STICKER_DIR + File.separator + pack.getType()
                    + File.separator + pack.getType()).exists();
            level = local ? 2 : 3;
            levels.put(account, level);
        }
        return level;
    }

    public static void applyLevel(Account account, int level) {
        levels.put(account, level);
    }

    public static void applyLevel(PageInfo font, int level) {
        font.setOrder(level);
    }

    /**
     * The colour catalogues already unlocked, kept in the preferences.
     */
    public Set<Integer> getIds() {
        Set<Integer> ids = new LinkedHashSet<>();
        for (String id : SharedPrefsHelper.getString(context, KEY_COLOR_IDS, "").split(",")) {
            if (!id.isEmpty()) {
                ids.add(Integer.parseInt(id));
            }
        }
        return ids;
    }

    public void addId(int id) {
        Set<Integer> ids = getIds();
        ids.add(id);
        SharedPrefsHelper.putString(context, KEY_COLOR_IDS, TextUtils.join(",", ids));
    }
}
