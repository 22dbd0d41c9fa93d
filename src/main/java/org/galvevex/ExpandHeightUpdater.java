package org.galvevex;

import android.animation.ValueAnimator;

import ui.panel.FilterPanel;

/**
 * Grows the panel from the height it had when the animation started, by the animated factor.
 */
public class ExpandHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    final FilterPanel panel;
    final int height;

    public ExpandHeightUpdater(FilterPanel panel, int height) {
        this.panel = panel;
        this.height = height;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        FilterPanel.getPanelLayout(panel).getLayoutParams().height = (int) (height * (float) animation.getAnimatedValue());
        FilterPanel.getPanelLayout(panel).requestLayout();
    }
}
