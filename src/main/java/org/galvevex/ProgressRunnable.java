package org.galvevex;

import widget.progress.CircleProgressView;

/**
 * Draws the check mark of a CircleProgressView one pixel per step, every 10 ms: the short stroke
 * down-right to a third of the length, then the long stroke up-right.
 */
public class ProgressRunnable implements Runnable {
    final CircleProgressView view;
    private boolean drawing;

    public ProgressRunnable(CircleProgressView view) {
        this.view = view;
    }

    @Override
    public void run() {
        int length = view.getWidth() / 2 - 5;
        if (!drawing) {
            drawing = true;
            CircleProgressView.setDx1(view, 0);
            CircleProgressView.setDy1(view, 0);
            CircleProgressView.setDx2(view, 0);
            CircleProgressView.setDy2(view, 0);
        }
        if (CircleProgressView.getDx1(view) < length / 3) {
            CircleProgressView.setDx1(view, CircleProgressView.getDx1(view) + 1);
            CircleProgressView.setDy1(view, CircleProgressView.getDy1(view) + 1);
        }
        if (CircleProgressView.getDx1(view) == length / 3) {
            // the long stroke starts at the tip of the short one
            CircleProgressView.setDx2(view, CircleProgressView.getDx1(view));
            CircleProgressView.setDy2(view, CircleProgressView.getDy1(view));
            CircleProgressView.setDx1(view, CircleProgressView.getDx1(view) + 1);
            CircleProgressView.setDy1(view, CircleProgressView.getDy1(view) + 1);
        }
        if (CircleProgressView.getDx1(view) > length / 3 && CircleProgressView.getDx2(view) <= length) {
            CircleProgressView.setDx2(view, CircleProgressView.getDx2(view) + 1);
            CircleProgressView.setDy2(view, CircleProgressView.getDy2(view) - 1);
        }
        view.invalidate();
        if (CircleProgressView.getDx1(view) > length / 3 && CircleProgressView.getDx2(view) > length) {
            drawing = false;
        } else {
            view.handler.postDelayed(this, 10);
        }
    }
}
