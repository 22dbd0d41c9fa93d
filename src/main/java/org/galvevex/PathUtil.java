package org.galvevex;

import java.io.File;

/**
 * Where a download is stored: its key ("folder/id.zip") under the download folder. The six names
 * are one function.
 */
public class PathUtil {

    private static final String DOWNLOAD_DIR = AppPaths.ROOT_DIR + File.separator + "download";

    public static String toLocalPath(String key) {
        return DOWNLOAD_DIR + File.separator + key;
    }

    public static String getFilePath(String key) {
        return toLocalPath(key);
    }

    public static String getLocalPath(String key) {
        return toLocalPath(key);
    }

    public static String getStorePath(String key) {
        return toLocalPath(key);
    }

    public static String resolve(String key) {
        return toLocalPath(key);
    }

    public static String resolvePath(String key) {
        return toLocalPath(key);
    }
}
