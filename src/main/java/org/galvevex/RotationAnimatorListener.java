package org.galvevex;

import android.animation.ValueAnimator;

/**
 * Turns the progress circle by the animated angle, in degrees.
 */
class RotationAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final ShareItemView owner;

    RotationAnimatorListener(ShareItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        owner.processView.setRotation((Float) animation.getAnimatedValue());
    }
}
