/*
 * Validates ConfigBundle configs for BaseConfigLoader, where a config counts as valid only when it
 * and its item list are non-null, and passes loaded configs to applyModel.
 */
package org.galvevex;

import android.content.Context;

final class PieceModelLoader extends BaseConfigLoader<ConfigBundle> {
    PieceModelLoader(Context context, ConfigBundle defaultConfig, String fileName) {
        super(context, defaultConfig, fileName);
    }

    public void onConfigLoaded(ConfigBundle config) {
        this.applyModel(config);
    }

    public boolean isValid(ConfigBundle config) {
        return this.isValidModel(config);
    }

    /**
     * The null check on the bundle comes first, so a null config returns false without getItems
     * being called.
     */
    public boolean isValidModel(ConfigBundle config) {
        return config != null && config.getItems() != null;
    }

    public void applyModel(ConfigBundle config) {
    }

    public void fetch(RequestCallback<String> callback) {
    }
}
