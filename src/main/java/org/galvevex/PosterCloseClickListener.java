/*
 * A click on its view toggles the poster detail screen's edit mode; it does not finish the
 * activity.
 */
package org.galvevex;

import android.view.View;

import app.poster.detail.PosterDetailActivity;

public class PosterCloseClickListener implements View.OnClickListener {
    final PosterDetailActivity owner;

    public PosterCloseClickListener(PosterDetailActivity host) {
        owner = host;
    }

    @Override
    public void onClick(View v) {
        PosterDetailActivity.toggleEditModeOf(owner);
    }
}
