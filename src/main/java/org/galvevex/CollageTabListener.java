/*
 * Switches the collage's bottom panel when a tab is chosen, logging an analytics event per choice.
 */
package org.galvevex;

import android.support.design.widget.TabLayout;
import android.view.View;

class CollageTabListener implements TabListener {
    final CollageFragment owner;

    CollageTabListener(CollageFragment fragment) {
        this.owner = fragment;
    }

    public void onTabUnselected(TabLayout.Tab tab) {
    }

    public void onTabReselected(TabLayout.Tab tab) {
    }

    public void onTabSelected(TabLayout.Tab tab) {
        // All three panels are hidden first, so exactly one is visible afterwards: position 0
        // shows the layout grid, 1 the border seek bar, 2 the background grid; any other position
        // leaves all hidden.
        owner.firstGrid.setVisibility(View.GONE);
        owner.secondGrid.setVisibility(View.GONE);
        owner.borderSeekBar.setVisibility(View.GONE);
        switch (tab.getPosition()) {
            case 0:
                Analytics.getInstance().logEvent("collage_simple_layout", "");
                owner.firstGrid.setVisibility(View.VISIBLE);
                break;
            case 1:
                Analytics.getInstance().logEvent("collage_simple_frame", "");
                owner.borderSeekBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                Analytics.getInstance().logEvent("collage_simple_background", "");
                owner.secondGrid.setVisibility(View.VISIBLE);
        }

    }
}
