/*
 * Animator counterpart of FragmentAnimEndListener: at the animation's end it closes the view
 * transition in the container, then, if the fragment still holds an animator, clears it and moves
 * the fragment to its post-animation state.
 */
package org.galvevex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

class FragmentAnimatorListener extends AnimatorListenerAdapter {
    final FragmentStateManager manager;
    final ViewGroup container;
    final View view;
    final Fragment fragment;

    FragmentAnimatorListener(FragmentStateManager manager, ViewGroup container, View view, Fragment fragment) {
        this.manager = manager;
        this.container = container;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The container may be null, in which case only the state step runs.
        if (container != null) {
            container.endViewTransition(view);
        }

        // The animator is cleared before moveToState, so a second end callback finds null and does
        // nothing.
        if (fragment.getAnimator() != null) {
            fragment.setAnimator(null);
            manager.moveToState(fragment, fragment.getStateAfterAnimating(), 0, 0, false);
        }
    }
}
