package org.galvevex;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

/**
 * In-app broadcasts through the support LocalBroadcastManager.
 */
public class LocalBroadcast {

    public static LocalBroadcastManager getInstance(Context context) {
        return LocalBroadcastManager.getInstance(context);
    }
}
