/*
 * Finishes a fragment's exit animation. When the animator ends, it closes the container's view
 * transition for the view, detaches itself from the animator, and hides the fragment's current
 * view, if there is one, with GONE.
 */
package org.galvevex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

class FragmentAnimListener extends AnimatorListenerAdapter {
    final ViewGroup container;
    final View view;
    final Fragment fragment;
    final FragmentManager owner;

    FragmentAnimListener(FragmentManager owner, ViewGroup container, View view, Fragment fragment) {
        super();
        this.owner = owner;
        this.container = container;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        container.endViewTransition(view);
        // Removing the listener stops a reused animator from calling this again.
        animation.removeListener(this);
        if (fragment.getView() != null) {
            fragment.getView().setVisibility(View.GONE);
        }
    }
}
