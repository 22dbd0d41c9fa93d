/*
 * Finishes a fragment's view animation: after the wrapped listener hears the end, a fragment still
 * marked as animating away is unmarked and moved to its saved post-animation state.
 */
package org.galvevex;

import android.support.v4.app.Fragment;
import android.view.animation.Animation;

class FragmentAnimEndListener extends AnimationListenerWrapper {
    final FragmentStateManager manager;
    final Fragment fragment;

    FragmentAnimEndListener(FragmentStateManager manager, Animation.AnimationListener listener, Fragment fragment) {
        super(listener);
        this.manager = manager;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        // Clearing the marker before moveToState keeps a later end callback from moving the
        // fragment a second time.
        if (fragment.getAnimatingAway() != null) {
            fragment.setAnimatingAway(null);
            manager.moveToState(fragment, fragment.getStateAfterAnimating(), 0, 0, false);
        }
    }
}
