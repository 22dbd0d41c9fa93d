package org.galvevex;

import android.content.Context;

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
}
