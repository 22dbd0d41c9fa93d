/*
 * Keeps the editor's bottom-bar tab indicators in step with the page shown. It also turns off
 * saving on the editor fragment whenever the first page is selected.
 */
package org.galvevex;

import android.view.View;

import photo.editor.PhotoEditActivity;

public class TabPageChangeListener implements PageChangeListener {
    private final PhotoEditActivity owner;
    public TabPageChangeListener(PhotoEditActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            // getItem(0) must return an EditorFragment, or the cast throws.
            if (PhotoEditActivity.getPagerAdapter(owner).getItem(0) != null) {
                ((EditorFragment) PhotoEditActivity.getPagerAdapter(owner).getItem(0)).setSaveEnabled(false);
            }
        }
        // Any page other than 0 counts as the second tab.
        if (position == 0) {
            PhotoEditActivity.getBottomBar(owner).firstTabIndicator.setVisibility(View.VISIBLE);
            PhotoEditActivity.getBottomBar(owner).secondTabIndicator.setVisibility(View.GONE);
        } else {
            PhotoEditActivity.getBottomBar(owner).firstTabIndicator.setVisibility(View.GONE);
            PhotoEditActivity.getBottomBar(owner).secondTabIndicator.setVisibility(View.VISIBLE);
        }
    }
}
