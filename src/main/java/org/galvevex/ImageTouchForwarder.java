package org.galvevex;

import android.view.MotionEvent;
import android.view.View;

import app.ui.bottombar.BottomBarView;

/**
 * The bar's icon cancels the edit. The bar hands its children only the release of a touch.
 */
public class ImageTouchForwarder implements View.OnTouchListener {
    final BottomBarView bar;

    public ImageTouchForwarder(BottomBarView bar) {
        this.bar = bar;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (bar.bottomClickListener != null) {
            bar.bottomClickListener.onReapply(v);
        }
        return true;
    }
}
