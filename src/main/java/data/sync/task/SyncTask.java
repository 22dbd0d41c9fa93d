package data.sync.task;

import android.content.Context;

/**
 * Sync work started after a change, named by the reason. The app keeps no data of its own to send
 * back after a config update, so starting it does nothing more.
 */
public class SyncTask {
    public static final String CONFIG_UPDATED = "config_updated";

    public static void start(Context context, String reason) {
    }
}
