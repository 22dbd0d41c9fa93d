/*
 * Applies each animated float as the target's rotation about the Y axis in degrees;
 * animateRotationY uses it to turn a view between its start and end angles.
 */
package org.galvevex;

import android.animation.ValueAnimator;
import android.view.View;

class RotateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ShareItemView owner;
    final View target;

    RotateUpdateListener(ShareItemView owner, View target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator value) {
        target.setRotationY(((Float) value.getAnimatedValue()).floatValue());
    }
}
