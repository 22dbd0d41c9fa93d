/*
 * Handles two broadcast actions. On a connectivity change it calls NetworkHandler only when an
 * active network is connected. On the message action it re-broadcasts the message extra inside
 * this app's package under a package-derived action, then passes the message to NetworkHandler.
 * Exceptions raised while handling are caught, so onReceive returns normally.
 */
package com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.galvevex.EventLogger;
import org.galvevex.EventLoggerFactory;
import org.galvevex.NetworkHandler;
import org.galvevex.StringConstants;

public class NetworkChangeReceiver extends BroadcastReceiver {
    private static final EventLogger LOG = EventLoggerFactory.forClass(NetworkChangeReceiver.class);

    /**
     * The relayed action is the package name plus a fixed suffix, so each installed package gets a
     * distinct action string.
     */
    public static final String getActionPrefix(Context context) {
        return context.getPackageName() + StringConstants.ACTION_SUFFIX;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        System.currentTimeMillis();
        if (intent == null )
            return;
        String action = intent.getAction();
        try {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // A null active network or a network that is not connected produces no call.
                if (networkInfo != null && networkInfo.isConnected()) {
                    NetworkHandler.onNetworkAvailable(context);
                }
            } else if (StringConstants.ACTION_MESSAGE.equals(action)) {
                String msg = intent.getStringExtra(StringConstants.EXTRA_MESSAGE);
                Intent innerIntent = new Intent(getActionPrefix(context));
                innerIntent.putExtra(StringConstants.EXTRA_MESSAGE, msg);
                // Restricting the intent to this package limits delivery of the relayed broadcast
                // to receivers in the same app.
                innerIntent.setPackage(context.getPackageName());
                context.sendBroadcast(innerIntent);
                NetworkHandler.handleMessage(context, msg);
            }
        } catch (Exception tt) {
        }
    }

}
