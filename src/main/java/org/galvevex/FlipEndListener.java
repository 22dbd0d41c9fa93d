/*
 * Follows animateRotationY: when the flip ends it posts message 5 to the owner's handler, then
 * bounces the four share buttons in order with start delays of 0, 50, 100 and 150 ms. Cancel,
 * repeat and start do nothing.
 */
package org.galvevex;

import android.animation.Animator;

class FlipEndListener implements Animator.AnimatorListener {
    final ShareItemView owner;

    FlipEndListener(ShareItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.handler.sendEmptyMessage(5);
        owner.bounceView(owner.firstButton, 0);
        owner.bounceView(owner.secondButton, 50);
        owner.bounceView(owner.thirdButton, 100);
        owner.bounceView(owner.fourthButton, 150);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {


    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
