package org.galvevex;

import android.view.View;

import app.adjust.ColorAdjustView;

/**
 * The adjust tool's rows, in IconBarView's order: brightness, saturation, rotate, crop.
 */
public class AdjustIconListener implements LifecycleListener {
    final ColorAdjustView view;

    public AdjustIconListener(ColorAdjustView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        ColorAdjustView.hidePanelsFor(view);
        ColorAdjustView.getTopPanel(view).setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        ColorAdjustView.hidePanelsFor(view);
        ColorAdjustView.getBottomPanel(view).setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        ColorAdjustView.hidePanelsFor(view);
        ColorAdjustView.rotate(view);
    }

    @Override
    public void onStop() {
        ColorAdjustView.hidePanelsFor(view);
        if (ColorAdjustView.getListener(view) != null) {
            ColorAdjustView.getListener(view).onBitmap(ColorAdjustView.getCurrentBitmap(view));
        }
    }
}
