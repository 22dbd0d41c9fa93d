/*
 * Tracks activities in one shared stack behind a lazily created singleton; callers push an
 * activity, then remove it or finish it directly or by exact class.
 */
package org.galvevex;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {

    private static ActivityStack instance = null;
    /**
     * The constructor sets this, so it is non-null once getInstance has run.
     */
    private static Stack<Activity> activities = null;

    private ActivityStack() {
        activities = new Stack<Activity>();
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void finish(Activity aActivity) {
        if (null != aActivity) {
            activities.remove(aActivity);
            aActivity.finish();
        }
    }

    public void remove(Activity aActivity) {
        activities.remove(aActivity);
    }

    public void push(Activity aActivity) {
        activities.add(aActivity);
    }

    public void finishByClass(Class<?> cls) {
        Activity finishedActivity = null;
        for (Activity activity : activities) {
            // The class must match exactly, and only the first match (oldest pushed first) is
            // finished.
            if (activity.getClass().equals(cls)) {
                finishedActivity = activity;
                break;
            }
        }

        if (finishedActivity != null) {
            finish(finishedActivity);
        }
    }
}
