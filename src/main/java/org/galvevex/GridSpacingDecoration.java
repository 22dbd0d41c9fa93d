/*
 * Decoration that pads every grid cell by the same spacing on all four sides, so neighbouring
 * cells end up twice that spacing apart.
 */
package org.galvevex;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends ListItemDecoration {
    int spacing;
    int columns;
    public GridSpacingDecoration(int spacing, int column) {
        this.spacing = spacing;
        this.columns = column;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // All four offsets set by the base class are overwritten just below.
        super.getItemOffsets(outRect, view, parent, state);
        parent.getChildAdapterPosition(view);
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        outRect.top = spacing;
    }
}
