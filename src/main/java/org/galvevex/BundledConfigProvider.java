package org.galvevex;

import app.CameraApplication;

public class BundledConfigProvider {

    /**
     * Reads the bundled config asset and parses it as an ItemList. The result depends on what the
     * JsonParser returns for the asset content.
     */
    public static ItemList getConfig() {
        String json = AssetReader.read(CameraApplication.getInstance(), StringConstants2.CONFIG_FILE);
        ItemList list = JsonParser.fromJson(json, ItemList.class);
        return list;
    }
}
