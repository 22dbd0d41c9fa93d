/*
 * Measures and clears the app's cache: getCacheSize sums file lengths under the internal cache
 * directory, plus the external one when external storage reports "mounted", and passes the byte
 * count to formatSize. clearCache runs the same two directories through deleteRecursive. Every
 * method is static and no state is shared.
 */
package org.galvevex;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {
    /**
     * Deletes children depth-first before the directory itself, because File.delete fails on a
     * non-empty directory; the first child that cannot be deleted stops the walk and returns
     * false, leaving the rest in place.
     */
    private static boolean deleteRecursive(File dir) {
        if ((dir != null) && (dir.isDirectory())) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteRecursive(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Adds up file lengths recursively; any exception, such as a listing that yields null, is
     * printed and the total gathered so far is returned.
     */
    public static long getDirSize(File dir) {
        int i = 0;
        long size = 0L;
        try {
            File[] flist = dir.listFiles();
            for (i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size += getDirSize(flist[i]);
                } else {
                    size += flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 until the value drops below one unit, then rounds to two places half up
     * (rounding mode 4): 1536 gives 1.5, printed "1.50KB". Below 1024 the raw double is returned
     * with no unit, so 500 gives "500.0".
     */
    public static String formatSize(double size) {
        double kiloByte = size / 1024.0D;
        if (kiloByte < 1.0D) {
            return size + "";
        }
        double megaByte = kiloByte / 1024.0D;
        if (megaByte < 1.0D) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));

            return result1.setScale(2, 4).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024.0D;
        if (gigaByte < 1.0D) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));

            return result2.setScale(2, 4).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024.0D;
        if (teraBytes < 1.0D) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));

            return result3.setScale(2, 4).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, 4).toPlainString() + "TB";
    }

    public static String getCacheSize(Context context) {
        long fileSize = getDirSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals("mounted")) fileSize += getDirSize(context.getExternalCacheDir());

        return formatSize(fileSize);
    }

    /**
     * The deletion results are ignored, and the cache directories themselves are removed along
     * with their contents.
     */
    public static void clearCache(Context context) {
        deleteRecursive(context.getCacheDir());
        if (Environment.getExternalStorageState().equals("mounted")) deleteRecursive(context.getExternalCacheDir());
    }
}
