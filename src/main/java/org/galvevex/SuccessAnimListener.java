/*
 * Listens to startRotation's spin: at the start it makes the owner's success icon visible at full
 * horizontal scale and opacity, and at the end it posts message 3 to the owner's handler. Cancel
 * and repeat do nothing.
 */
package org.galvevex;

import android.animation.Animator;
import android.view.View;

class SuccessAnimListener implements Animator.AnimatorListener {
    final ShareItemView owner;

    SuccessAnimListener(ShareItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationCancel(Animator animator) 
    {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.handler.sendEmptyMessage(3);
    }

    @Override
    public void onAnimationRepeat(Animator animator) 
    {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        owner.successIcon.setVisibility(View.VISIBLE);
        owner.successIcon.setScaleX(1.0F);
        owner.successIcon.setAlpha(1.0F);
    }
}
