/*
 * On click reports the poster layout's selected index to its reselect listener, if one is set;
 * ItemAddListener sets that index on long click, and it may be -1.
 */
package org.galvevex;

import android.view.View;

import editor.poster.layout.widget.PosterLayout;

public class PageClickListener implements View.OnClickListener {
    final PosterLayout owner;

    public PageClickListener(PosterLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        if (PosterLayout.getReselectListener(owner) != null) {
            PosterLayout.getReselectListener(owner).onIndexChanged(PosterLayout.getSelectedIndex(owner));
        }

    }
}
