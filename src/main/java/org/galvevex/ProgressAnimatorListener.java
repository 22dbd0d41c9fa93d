package org.galvevex;

import android.animation.ValueAnimator;

/**
 * Copies the animated progress, 0 to 100, into the share item and its progress circle.
 */
class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final ShareItemView owner;

    ProgressAnimatorListener(ShareItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        owner.progress = (Float) animation.getAnimatedValue();
        owner.processView.setProgress((int) owner.progress);
    }
}
