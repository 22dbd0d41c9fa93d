package org.galvevex;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHelper {

    /**
     * Opens the named file from the app's files directory, where saved copies are kept, or else
     * from the bundled assets.
     */
    public static InputStream openInput(Context context, String name) throws IOException {
        File file = new File(context.getFilesDir(), name);
        if (file.isFile()) {
            return new FileInputStream(file);
        }
        return context.getAssets().open(name);
    }
}
