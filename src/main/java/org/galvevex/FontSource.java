package org.galvevex;

import android.text.TextUtils;

import app.CameraApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * The font grid's items: the store cell first (category 3), then each font on the phone, one per
 * numbered folder of AppPaths.resourceDir (bundled or downloaded; category 1, downloaded, with the
 * font file's path as the summary and its name as the title), then each font the config offers
 * that is not on the phone yet (category 2, not downloaded, with its catalogue record as the
 * detail: a tap downloads it).
 */
public class FontSource {

    public static List<PageInfo> loadFonts() {
        List<PageInfo> fonts = new ArrayList<>();
        PageInfo store = new PageInfo();
        store.setIndex(3);
        fonts.add(store);

        File[] dirs = new File(AppPaths.resourceDir).listFiles();
        if (dirs != null) {
            Arrays.sort(dirs);
            for (File dir : dirs) {
                String[] names = dir.list();
                if (!dir.isDirectory() || !TextUtils.isDigitsOnly(dir.getName()) || names == null) {
                    continue;
                }
                Arrays.sort(names);
                for (String name : names) {
                    String lower = name.toLowerCase();
                    if (lower.endsWith(".ttf") || lower.endsWith(".otf")) {
                        PageInfo font = new PageInfo();
                        font.setId(Integer.parseInt(dir.getName()));
                        font.setIndex(1);
                        font.setOrder(2);
                        font.setSummary(PathResolver.resolve(name, dir.getAbsolutePath()));
                        // the font's name, whose NAME.png beside it is the cell's sample
                        font.setTitle(name.substring(0, name.lastIndexOf('.')));
                        fonts.add(font);
                        break;
                    }
                }
            }
        }

        Vector offered = ConfigManager.getConfig(CameraApplication.getInstance()).getItems();
        if (offered != null) {
            for (Object item : offered) {
                TextStickerData detail = (TextStickerData) item;
                if (!new File(AppPaths.resourceDir, String.valueOf(detail.getType())).isDirectory()) {
                    PageInfo font = new PageInfo();
                    font.setIndex(2);
                    font.setOrder(3);
                    font.setDetail(detail);
                    fonts.add(font);
                }
            }
        }
        return fonts;
    }
}
