/*
 * Loader for ProjectData that plugs into BaseConfigLoader through onConfigLoaded, fetch and
 * isValid. When a loaded config's order is higher than the version saved in preferences, it saves
 * the new order and starts a config-updated sync task.
 */
package org.galvevex;

import android.content.Context;
import android.text.TextUtils;

import data.sync.task.SyncTask;

final class ConfigLoader extends BaseConfigLoader<ProjectData> {

    final Context context2;

    ConfigLoader(Context ctx, ProjectData defaultValue, String key, Context context2) {
        super(ctx, defaultValue, key);
        this.context2 = context2;
    }

    @Override
    public void onConfigLoaded(ProjectData config) {
        long storedVersion = ConfigManager.getStoredVersion(context);
        // Example: stored -1 (nothing saved yet) and order 5 store 5 and start the sync; a later
        // config with order 5 does nothing.
        if(storedVersion < config.getOrder()) {
            ConfigManager.storeVersion(context, config.getOrder());
            SyncTask.start(context, SyncTask.CONFIG_UPDATED);
        }

    }

    @Override
    public void fetch(RequestCallback<String> callback) {
        ConfigRequest request = new ConfigRequest(context2);
        String configUrl = "";
        if(!TextUtils.isEmpty(configUrl)) {
            request.fetchConfig(configUrl, callback);
        }
    }

    @Override
    public boolean isValid(ProjectData config) {
        // A config whose items are null counts as invalid.
        return config != null && config.getItems() != null;
    }
}
