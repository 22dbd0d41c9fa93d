/*
 * Smooth scroller whose speed comes from the owning SmoothGridLayoutManager's scale factor.
 */
package org.galvevex;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import ui.recycler.layout.SmoothGridLayoutManager;

public class SpeedScroller extends BaseSmoothScroller {
    final SmoothGridLayoutManager owner;

    public SpeedScroller(SmoothGridLayoutManager smoothGridLayoutManager, Context context) {
        super(context);
        owner = smoothGridLayoutManager;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Dividing by density keeps the speed the same across screens: a factor of 50 gives 25 per
        // pixel at density 2.
        return SmoothGridLayoutManager.getScaleFactor(owner) / displayMetrics.density;
    }

    @Override
    public PointF computeScrollVectorForPosition(int i) {
        return null;
    }
}
