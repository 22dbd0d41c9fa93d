/*
 * Forwards each activity lookup to the wrapped provider, so the holder can be passed around while
 * the provider decides which activity to return.
 */
package org.galvevex;

import android.app.Activity;

public class ActivityHolder implements ActivityProvider {

    ActivityProvider delegate;

    public ActivityHolder(ActivityProvider provider){
        this.delegate = provider;
    }
    @Override
    public Activity getActivity() {
        return delegate.getActivity();
    }
}
