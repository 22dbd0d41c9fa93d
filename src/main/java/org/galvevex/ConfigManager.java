/*
 * Static access point to one lazily created ConfigLoader, plus the config version kept in shared
 * preferences. refresh and getConfig both call ensureLoader first, so either one can be the first
 * call.
 */
package org.galvevex;

import android.content.Context;

public class ConfigManager {
    private static BaseConfigLoader<ProjectData> loader;
    public static final String KEY_CONFIG = StringConstants2.CONFIG_KEY;
    public static final String KEY_VERSION = StringConstants2.CONFIG_VERSION_KEY;

    static long getStoredVersion(Context ctx) {
        // Returns -1 when no version has been saved, so any order of zero or more counts as newer.
        return SharedPrefsHelper.getLong4(ctx, KEY_VERSION, -1L);
    }

    /**
     * 刷新配置
     */
    public static void refresh(Context context) {
        ensureLoader(context);
        loader.reload();
    }

    public static ProjectData getConfig(Context context) {
        ensureLoader(context);
        return loader.getConfig();
    }

    static void storeVersion(Context context, long version) {
        SharedPrefsHelper.putLong(context, KEY_VERSION, version);
    }

    public static void ensureLoader(Context context) {
        // The first caller's context creates the loader; contexts passed on later calls are not
        // used.
        if(loader == null) {
            Context ctx = context.getApplicationContext();
            ProjectData cfg = new ProjectData();
            loader = new ConfigLoader(ctx, cfg, KEY_CONFIG, context);
        }

    }
}
