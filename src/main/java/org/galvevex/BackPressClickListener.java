/*
 * Forwards every click on its view to the poster detail activity's back-press handling, so the
 * view acts like the system back key.
 */
package org.galvevex;

import android.view.View;

import app.poster.detail.PosterDetailActivity;

public class BackPressClickListener implements View.OnClickListener {
    final PosterDetailActivity owner;

    public BackPressClickListener(PosterDetailActivity host) {
        owner = host;
    }

    @Override
    public void onClick(View v) {
        owner.onBackPressed();
    }
}
