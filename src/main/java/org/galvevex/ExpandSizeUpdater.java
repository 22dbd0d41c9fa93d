package org.galvevex;

import android.animation.ValueAnimator;

import ui.panel.FilterPanel;

/**
 * Grows the panel's content from the size it had when the animation started, by the animated
 * factor.
 */
public class ExpandSizeUpdater implements ValueAnimator.AnimatorUpdateListener {
    final FilterPanel panel;
    final int width;
    final int height;

    public ExpandSizeUpdater(FilterPanel panel, int width, int height) {
        this.panel = panel;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float factor = (float) animation.getAnimatedValue();
        panel.contentLayout.getLayoutParams().width = (int) (width * factor);
        panel.contentLayout.getLayoutParams().height = (int) (height * factor);
        panel.contentLayout.requestLayout();
    }
}
