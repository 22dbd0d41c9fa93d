package org.galvevex;

import android.content.Context;

/**
 * The work for a new connection: the handlers kept for it are run by ReceiverManager.onConnected
 * itself, so there is nothing more to do and it always counts as done.
 */
public class NetConnectedTask implements ToolSetProvider {

    @Override
    public boolean hasProvider(Context context) {
        return true;
    }

    @Override
    public ConnectionEvent getToolSet() {
        return ConnectionEvent.NET_CONNETED;
    }
}
