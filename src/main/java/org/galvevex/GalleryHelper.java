package org.galvevex;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Makes a new photo file visible in the phone's gallery.
 */
public class GalleryHelper {

    public static void notifyGallery(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
