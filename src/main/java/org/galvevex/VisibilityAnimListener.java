/*
 * Pairs with popIn: the target shows while it animates and is hidden once the animation ends or is
 * cancelled, and a normal end also picks the next step from the owner's progress.
 */
package org.galvevex;

import android.animation.Animator;
import android.view.View;

class VisibilityAnimListener implements Animator.AnimatorListener {
    final ShareItemView owner;
    final View target;

    VisibilityAnimListener(ShareItemView owner, View target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        target.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        target.setVisibility(View.INVISIBLE);
        // At 100 or more the success icon is left showing at full opacity; below that, message 1
        // follows when the target was the success icon and message 2 otherwise.
        if (owner.progress >= 100.0F) {
            owner.successIcon.clearAnimation();
            owner.successIcon.setVisibility(View.VISIBLE);
            owner.successIcon.setAlpha(1.0F);
            owner.successIcon.setScaleX(1.0F);
        } else if (target == owner.successIcon)
            owner.handler.sendEmptyMessage(1);
        else
            owner.handler.sendEmptyMessage(2);
    }

    @Override
    public void onAnimationRepeat(Animator animation) 
    {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        target.setVisibility(View.VISIBLE);
    }
}
