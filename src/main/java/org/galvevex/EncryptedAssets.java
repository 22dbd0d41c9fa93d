package org.galvevex;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens an asset that the app keeps enciphered (FileUtils.copyAssets with cip true). Enciphered
 * assets are not read here: open always fails, and copyAssets then copies nothing for that asset.
 * The app itself copies its packs with cip false.
 */
public class EncryptedAssets {

    public static InputStream open(Context context, String assetPath) throws IOException {
        throw new IOException("enciphered asset not readable: " + assetPath);
    }
}
