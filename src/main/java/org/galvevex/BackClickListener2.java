package org.galvevex;

import android.view.View;

import app.poster.list.PosterListActivity;

/**
 * Closes the poster list on click.
 */
public class BackClickListener2 implements View.OnClickListener {
    final PosterListActivity owner;

    public BackClickListener2(PosterListActivity host) {
        owner = host;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
