package org.galvevex;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Exports a photo as it is to the phone's Pictures folder.
 */
public class BitmapExporter {

    public static File export(Bitmap bitmap) throws IOException {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis() + "." + StringConstants2.PHOTO_EXTENSION);
        BitmapSaver.writeJpeg(file, bitmap, 100);
        return file;
    }
}
