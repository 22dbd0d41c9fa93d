package org.galvevex;

import android.content.Context;

/**
 * What NetworkChangeReceiver hands on: a new connection lets the data store rerun the work it
 * kept for it.
 */
public class NetworkHandler {

    public static void onNetworkAvailable(Context context) {
        AppStore.getInstance().getDataStore().onConnected(context);
    }

    /**
     * The receiver has already relayed the message inside the app; nothing else reads it.
     */
    public static void handleMessage(Context context, String message) {
    }
}
