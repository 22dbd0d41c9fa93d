package org.galvevex;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes edited photos as JPEG files.
 */
public class BitmapSaver {

    /**
     * Writes the bitmap to AppPaths.SAVE_DIR/name.PHOTO_EXTENSION (the file PreviewActivity opens
     * for that name) and tells the gallery about it.
     */
    public static File save(Context context, String name, Bitmap bitmap, int quality) throws IOException {
        File file = new File(AppPaths.SAVE_DIR, name + "." + StringConstants2.PHOTO_EXTENSION);
        writeJpeg(file, bitmap, quality);
        GalleryHelper.notifyGallery(context, file);
        return file;
    }

    static void writeJpeg(File file, Bitmap bitmap, int quality) throws IOException {
        File dir = file.getParentFile();
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            out.close();
        }
    }
}
