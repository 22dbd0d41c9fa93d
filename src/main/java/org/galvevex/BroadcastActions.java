package org.galvevex;

/**
 * Actions of the app's own broadcasts.
 */
public class BroadcastActions {
    public static final String ALARM_ACTION = "com.bcorn.cermera.bctor.action.ALARM";
}
