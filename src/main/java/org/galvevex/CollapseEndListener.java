package org.galvevex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import ui.panel.FilterPanel;

/**
 * Once the panel has shrunk, shows the sub-view it made room for; the panel is marked to grow back
 * when the sub-views close (resetAll).
 */
public class CollapseEndListener extends AnimatorListenerAdapter {
    final FilterPanel panel;
    final View subView;

    public CollapseEndListener(FilterPanel panel, View subView) {
        this.panel = panel;
        this.subView = subView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        subView.setVisibility(View.VISIBLE);
        panel.updateButtons();
        FilterPanel.setExpanded(panel, true);
    }
}
