/*
 * Drives a touch ripple from a spring: each update scales the radius by the spring value times the
 * view's base size, rebuilds the path between from and to, and redraws.
 */
package org.galvevex;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

import ui.touch.TouchRippleView;

public class SpringUpdater extends SimpleSpringListener {
    final TouchRippleView owner;
    final int from;
    final int to;

    public SpringUpdater(TouchRippleView owner, int from, int to) {
        this.owner = owner;
        this.from = from;
        this.to = to;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        super.onSpringUpdate(spring);

        double value = spring.getCurrentValue();

        // Exact match only; at that value nothing is redrawn and the view's pending runnable is
        // scheduled 600 ms later.
        if (1.2000000476837158 == value) {
            owner.postDelayed(TouchRippleView.getPendingRunnable(owner), 600L);

        } else {
            // For example, value 0.5 and base size 100 give radius 50; the int cast truncates any
            // fraction.
            TouchRippleView.setRadius(owner, (int) (value * TouchRippleView.getBaseSize(owner)));

            TouchRippleView.setPath(owner, TouchRippleView.buildPathFor(owner, from, to));

            owner.invalidate();
        }
    }
}
