/*
 * Keeps tasks that still need to run, keyed by connection event, and retries them. refresh takes
 * the stored task for an event, or builds a new one for APP_CONFIG or NET_CONNETED, runs it once
 * through hasProvider, and keeps it only if that returned false. When any network is connected,
 * onConnected runs every kept task once and then empties the map, whatever the tasks returned.
 */
package org.galvevex;

import android.content.Context;

import java.util.Collection;
import java.util.TreeMap;

public class ReceiverManager
{
    Context context;

    /**
     * Since the switch below treats ConnectionEvent as an enum, the TreeMap orders tasks by
     * declaration order and holds at most one task per event.
     */
    private TreeMap<ConnectionEvent,ToolSetProvider> handlers
            = new TreeMap<ConnectionEvent, ToolSetProvider>();
    public ReceiverManager(Context context){
        this.context = context;
    }

    /**
     * Removes by the handler's event key, so it drops whatever task is stored for that event, even
     * a different object.
     */
    public void unregister(ToolSetProvider handler){
        if(handler != null){
            handlers.remove(handler.getToolSet());
        }
    }

    public ToolSetProvider remove(ConnectionEvent action){
        ToolSetProvider handler = handlers.get(action);
        if(handler != null){
            handlers.remove(action);
        }
        return  handler;
    }

    public void onConnected(Context context){
        if(NetworkClient.isNetworkAvailable(context)){
            Collection<ToolSetProvider> items = handlers.values();
            for (ToolSetProvider item : items) {
                item.hasProvider(context);
            }
            handlers.clear();
        }
    }

    public void refresh(Context context, ConnectionEvent eventType){
        ToolSetProvider handler = remove(eventType);
        if(handler == null){

            switch (eventType){
                case APP_CONFIG:
                    handler = new AppConfigTask();
                    break;
                case NET_CONNETED:
                    handler = new NetConnectedTask();
                    break;
            }
        }


        // handlers that did not complete are kept for the next connection
        if(!handler.hasProvider(context)){
            register(handler);
        }else{
            unregister(handler);
        }

    }

    public void register(ToolSetProvider handler){
        if(handler != null){
            // NET_CONNETED tasks are never stored, so onConnected does not retry them; a task for
            // another event replaces any task already kept for it.
            if(handler.getToolSet() != ConnectionEvent.NET_CONNETED){
                handlers.put(handler.getToolSet(),handler);
            }
        }
    }



}
