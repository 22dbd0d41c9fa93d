// Stand-in for the remote config service, which can't be had here. Every fetch fails at once.
package org.galvevex;

import android.content.Context;

/**
 * Fetches the remote config. No remote config service is reached from this build, so every fetch
 * fails at once, as it would offline, and the app goes on with its defaults.
 */
public class RemoteConfig {

    public static void fetch(Context context, RequestCallback<String> callback) {
        callback.onFailure("no remote config service");
    }
}
