/*
 * Decoration that gives each row of the color list the same gap above and below, except that the
 * first row gets no top gap. Left offsets are always zero.
 */
package org.galvevex;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class ColorSpacingDecoration extends ListItemDecoration {

    final ColorPickerView owner;

    private int spacing;

    public ColorSpacingDecoration(ColorPickerView owner, int spacing) {
        super();
        this.owner = owner;
        this.spacing = spacing;
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = spacing;
        outRect.bottom = spacing;

        // Layout position 0 is the first row, so the list starts flush with its top edge.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = 0;
            outRect.top = 0;
        } else {
            outRect.left = 0;
        }
    }
}
