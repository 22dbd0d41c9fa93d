package org.galvevex;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders on external storage. Downloads unpack by type into the folders their readers
 * use: 0 (posters) into the projects folder, 1 (sticker packs) into the sticker folder, 2 (fonts)
 * into the resource folder; the bundled asset packs unpack into the same three.
 */
public class AppPaths {

    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "camera";

    public static final String SAVE_DIR = ROOT_DIR + File.separator + "saved";

    public static final String STICKER_DIR = ROOT_DIR + File.separator + "stickers";

    public static final String stickerDir = STICKER_DIR;

    public static final String resourceDir = ROOT_DIR + File.separator + "fonts";

    public static final String defaultUnpackDir = ROOT_DIR + File.separator + StringConstants2.PROJECTS_DIR;

    public static final String typeOneUnpackDir = STICKER_DIR;

    public static final String typeTwoUnpackDir = resourceDir;

    private static final String PACK_ZIP_DIR = ROOT_DIR + File.separator + "packs";

    public static final String PRIMARY_PACK_ZIP_DIR = PACK_ZIP_DIR + File.separator + "primary";

    public static final String PRIMARY_PACK_DIR = STICKER_DIR;

    public static final String SECONDARY_PACK_ZIP_DIR = PACK_ZIP_DIR + File.separator + "secondary";

    public static final String SECONDARY_PACK_DIR = resourceDir;

    public static final String TERTIARY_PACK_ZIP_DIR = PACK_ZIP_DIR + File.separator + "tertiary";

    public static final String TERTIARY_PACK_DIR = defaultUnpackDir;
}
