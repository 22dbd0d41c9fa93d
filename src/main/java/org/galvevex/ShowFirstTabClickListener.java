/*
 * Switches the editor's pager to the first page and shows only the first tab's indicator.
 */
package org.galvevex;

import android.view.View;

import photo.editor.PhotoEditActivity;

public class ShowFirstTabClickListener implements View.OnClickListener {
    private final PhotoEditActivity owner;
    public ShowFirstTabClickListener(PhotoEditActivity owner) { this.owner = owner; }

    @Override
    public void onClick(View view) {
        // TabPageChangeListener sets the same indicators when the page change arrives.
        PhotoEditActivity.getViewPager(owner).setCurrentItem(0);
        PhotoEditActivity.getBottomBar(owner).firstTabIndicator.setVisibility(View.VISIBLE);
        PhotoEditActivity.getBottomBar(owner).secondTabIndicator.setVisibility(View.GONE);
    }
}
