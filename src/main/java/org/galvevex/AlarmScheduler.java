/*
 * Registers repeating broadcasts to AlarmReceiver through AlarmManager. The public schedule and
 * scheduleDefault both end in scheduleAlarm. It builds an intent that carries the given action.
 * Unless force is set, it stops when a matching PendingIntent already exists; otherwise it cancels
 * any earlier alarm and registers the new start time and interval.
 */
package org.galvevex;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class AlarmScheduler {
    /**
     * Three minutes in milliseconds: 3 × 60000 = 180000; longInterval holds the same value.
     */
    public static long shortInterval = 3L * 60000L;
    public static long longInterval = 3L * 60000L;

    private static final void scheduleAlarm(Context context, String action, long startDelay, long interval, boolean force) {
        Context ctx = context.getApplicationContext();
        Intent intent = new Intent(ctx, AlarmReceiver.class);
        intent.setAction(action);
        intent.addFlags(32);
        // An existing PendingIntent for the same receiver and action counts as a scheduled alarm,
        // so with force false repeated calls keep its original start time instead of pushing it
        // back.
        if(force || !isScheduled(ctx, intent)) {
            long now = SystemClock.elapsedRealtime();
            PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, 0, intent, 0);
            // An interval of zero or less registers no alarm, though the PendingIntent above is
            // still created.
            if (interval > 0L) {
                AlarmManager alarmManager = (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);
                // Cancelling first drops the earlier alarm for this intent, so only the new start
                // time and interval remain in effect.
                alarmManager.cancel(pendingIntent);
                alarmManager.setRepeating(3, now + startDelay, interval, pendingIntent);
            }
        }
    }

    public static final void scheduleDefault(Context context) {
        // First fire one hour from now (3600000 ms), then every two hours: 1000 × 60 × 60 × 2 =
        // 7200000 ms; force false keeps an alarm that is already set.
        schedule(context, BroadcastActions.ALARM_ACTION, 3600000L, 1000L * 60L * 60L * 2L, false);
    }

    public static final void schedule(Context context, String action, long delay, long interval, boolean force) {
        scheduleAlarm(context, action, delay, interval, force);
    }

    // 536870912 is PendingIntent.FLAG_NO_CREATE: returns null when no matching alarm exists
    private static final boolean isScheduled(Context context, Intent intent) {
        // Request code 0 matches the one used in scheduleAlarm, so the lookup finds the same
        // PendingIntent.
        return PendingIntent.getBroadcast(context, 0, intent, 536870912) != null;
    }
}
