package org.galvevex;

import android.view.MotionEvent;
import android.view.View;

import app.ui.bottombar.BottomBarView;

/**
 * The bar's text applies the edit. The bar hands its children only the release of a touch.
 */
public class TextTouchForwarder implements View.OnTouchListener {
    final BottomBarView bar;

    public TextTouchForwarder(BottomBarView bar) {
        this.bar = bar;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (bar.bottomClickListener != null) {
            bar.bottomClickListener.onCommit(v);
        }
        return true;
    }
}
