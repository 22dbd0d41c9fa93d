/*
 * Item decoration that gives each item left and bottom spacing and no top spacing; the spacing is
 * given in dp and converted to pixels once.
 */
package org.galvevex;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.CameraApplication;

public class SpacingDecoration extends ItemDecoration {
    private int spacing;

    public SpacingDecoration(int dp) {
        this.spacing = PuzzleUtils.dpToPx(CameraApplication.getInstance(), dp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.bottom = spacing;

        // The first item gets a fixed 15dp left margin instead of the spacing
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = PuzzleUtils.dpToPx(CameraApplication.getInstance(), 15);
        }

        // The right offset is left as passed in.
        outRect.top = 0;
    }
}
