/*
 * Drives popIn: each animated value, running 0 to 1 there, sets the target's X scale, Y scale and
 * alpha together, so the view grows from nothing while fading in.
 */
package org.galvevex;

import android.animation.ValueAnimator;
import android.view.View;

class ScaleFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ShareItemView owner;
    final View target;

    ScaleFadeUpdateListener(ShareItemView owner, View target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator value) {
        float scaleValue = ((Float) value.getAnimatedValue()).floatValue();
        target.setScaleX(scaleValue);
        target.setScaleY(scaleValue);
        target.setAlpha(scaleValue);
    }
}
