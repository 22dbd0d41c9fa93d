package org.galvevex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the repeating alarm that AlarmScheduler sets: each alarm refreshes the app config,
 * or keeps the refresh for the next connection when there is no network.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !BroadcastActions.ALARM_ACTION.equals(intent.getAction())) {
            return;
        }
        AppStore.getInstance().getDataStore().refresh(context, ConnectionEvent.APP_CONFIG);
    }
}
