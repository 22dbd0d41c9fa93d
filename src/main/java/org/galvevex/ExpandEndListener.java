package org.galvevex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ui.panel.FilterPanel;

/**
 * The panel is back at its full size.
 */
public class ExpandEndListener extends AnimatorListenerAdapter {
    final FilterPanel panel;

    public ExpandEndListener(FilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        FilterPanel.setExpanded(panel, false);
    }
}
