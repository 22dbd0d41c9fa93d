package org.galvevex;

import android.view.View;

import app.poster.list.PosterListActivity;

/**
 * Closes the poster list on click.
 */
public class PosterListBackClickListener implements View.OnClickListener {
    final PosterListActivity owner;

    public PosterListBackClickListener(PosterListActivity host) {
        owner = host;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
