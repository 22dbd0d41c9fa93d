/*
 * Turns tab selection in the bottom action bar into edit-mode changes for the bar's listener.
 * Positions 0 to 4 map to filter, text, sticker, graffiti and edit; any other position does
 * nothing. Reselect and unselect are empty, so tapping the current tab again sends nothing.
 */
package org.galvevex;

import android.support.design.widget.TabLayout;

import app.ui.BottomActionBar;

public class ModeTabListener implements TabListener {
    final BottomActionBar owner;

    public ModeTabListener(BottomActionBar owner) {
        this.owner = owner;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                // Each case checks the listener first, so selections are dropped while none is
                // set.
                if (BottomActionBar.getListener(owner) != null) {
                    BottomActionBar.getListener(owner).onModeChanged(EditMode.MODE_FUNCTION_FILTER);
                }
                break;

            case 1:
                if (BottomActionBar.getListener(owner) != null) {
                    BottomActionBar.getListener(owner).onModeChanged(EditMode.MODE_FUNCTION_TEXT);
                }
                break;
            // For example, selecting the third tab, position 2, reports sticker mode.
            case 2:
                if (BottomActionBar.getListener(owner) != null) {
                    BottomActionBar.getListener(owner).onModeChanged(EditMode.MODE_FUNCTION_STICKER);
                }
                break;
            case 3:
                if (BottomActionBar.getListener(owner) != null) {
                    BottomActionBar.getListener(owner).onModeChanged(EditMode.MODE_FUNCTION_GRAFFITI);
                }
                break;
            case 4:
                if (BottomActionBar.getListener(owner) != null) {
                    BottomActionBar.getListener(owner).onModeChanged(EditMode.MODE_FUNCTION_EDIT);
                }
                break;
        }
    }
}
