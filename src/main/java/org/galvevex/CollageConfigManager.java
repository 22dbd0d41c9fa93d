package org.galvevex;

import android.content.Context;

public class CollageConfigManager {
    private static BaseConfigLoader<ConfigBundle> loader;
    private static PieceModel currentModel;

    /**
     * Makes sure a loader exists for this model, then returns its config.
     */
    public static ConfigBundle getConfig(Context context, PieceModel model) {
        init(context, model);
        return loader.getConfig();
    }

    private static String getConfigPath(PieceModel model) {
        // PIECE_MODLE_TWO, and any model without its own case, uses the two-piece file.
        String path = JsonKeys.PIECE_TWO_FILE;

        switch(model) {
            default:
                break;
            case PIECE_MODLE_THREE:
                path = JsonKeys.PIECE_THREE_FILE;
                break;
            case PIECE_MODLE_FOUR:
                path = JsonKeys.PIECE_FOUR_FILE;
                break;
            case PIECE_MODLE_FIVE:
                path = JsonKeys.PIECE_FIVE_FILE;
        }

        return path;
    }

    public static void init(Context context, PieceModel model) {
        synchronized(CollageConfigManager.class) {
            Context appContext = context.getApplicationContext();
            // A different model replaces the loader and rereads from that model's file; asking
            // again for the same model reuses it.
            if (loader == null || model != currentModel) {
                currentModel = model;
                loader = new PieceModelLoader(appContext, new ConfigBundle(), getConfigPath(model));
            }

        }
    }
}
