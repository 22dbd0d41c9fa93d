package org.galvevex;

import android.content.Context;

/**
 * Refreshes the app config. Done only with a network; otherwise ReceiverManager keeps it for the
 * next connection.
 */
public class AppConfigTask implements ToolSetProvider {

    @Override
    public boolean hasProvider(Context context) {
        if (!NetworkClient.isNetworkAvailable(context)) {
            return false;
        }
        ConfigManager.refresh(context);
        return true;
    }

    @Override
    public ConnectionEvent getToolSet() {
        return ConnectionEvent.APP_CONFIG;
    }
}
