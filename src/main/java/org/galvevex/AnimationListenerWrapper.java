package org.galvevex;

import android.view.animation.Animation;

/**
 * Passes each animation event on to the wrapped listener, when there is one.
 */
class AnimationListenerWrapper implements Animation.AnimationListener {
    private final Animation.AnimationListener wrapped;

    AnimationListenerWrapper(Animation.AnimationListener wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (wrapped != null) {
            wrapped.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (wrapped != null) {
            wrapped.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (wrapped != null) {
            wrapped.onAnimationRepeat(animation);
        }
    }
}
