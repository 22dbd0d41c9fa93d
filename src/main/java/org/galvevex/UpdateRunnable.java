/*
 * When run, stops the ripple view's drawing.
 */
package org.galvevex;

import ui.touch.TouchRippleView;

public class UpdateRunnable implements Runnable {
    final TouchRippleView owner;

    public UpdateRunnable(TouchRippleView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.stopDrawing();
    }
}
