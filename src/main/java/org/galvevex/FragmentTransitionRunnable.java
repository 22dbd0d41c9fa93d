/*
 * Deferred task that, when run, tells the held fragment to invoke its start-transition listener.
 */
package org.galvevex;

import android.support.v4.app.Fragment;

public class FragmentTransitionRunnable implements Runnable {
    final Fragment fragment;

    public FragmentTransitionRunnable(Fragment target) {
        fragment = target;
    }

    @Override
    public void run() {
        fragment.callStartTransitionListener();
    }
}
