/*
 * Sets the right inset of each item in the store font grid: positions that end a row of three get
 * the supplied spacing, and all others a fixed 20 dp converted to pixels.
 */
package org.galvevex;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.store.font.StoreFontListActivity;

public class SpacingItemDecoration extends BaseItemDecoration {
    final StoreFontListActivity owner;
    private int spacing;

    public SpacingItemDecoration(StoreFontListActivity host, int spacing) {
        owner = host;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // E.g. positions 2, 5 and 8 get the given spacing, while 0, 1, 3 and 4 get 20 dp; a
        // position of -1 also gets the spacing.
        int position = parent.getChildAdapterPosition(view);
        // every third column ends the row and gets the given spacing
        if ((position + 1) % 3 == 0) {
            outRect.right = spacing;
        } else {
            outRect.right = DisplayUtil.dpToPx(owner, 20.0F);
        }
    }
}
