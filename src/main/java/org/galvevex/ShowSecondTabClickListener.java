/*
 * Switches the editor's pager to the second page and shows only the second tab's indicator.
 */
package org.galvevex;

import android.view.View;

import photo.editor.PhotoEditActivity;

public class ShowSecondTabClickListener implements View.OnClickListener {
    private final PhotoEditActivity owner;
    public ShowSecondTabClickListener(PhotoEditActivity owner) { this.owner = owner; }

    @Override
    public void onClick(View view) {
        // TabPageChangeListener sets the same indicators when the page change arrives.
        PhotoEditActivity.getViewPager(owner).setCurrentItem(1);
        PhotoEditActivity.getBottomBar(owner).firstTabIndicator.setVisibility(View.GONE);
        PhotoEditActivity.getBottomBar(owner).secondTabIndicator.setVisibility(View.VISIBLE);
    }
}
