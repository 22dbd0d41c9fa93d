package org.galvevex;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

public abstract class BaseSmoothScroller extends LinearSmoothScroller {

    public BaseSmoothScroller(Context context) {
        super(context);
    }
}
