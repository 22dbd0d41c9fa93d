package org.galvevex;

import android.view.View;

import app.color.ColorListActivity;

/**
 * Closes the colour list screen on click.
 */
public class CloseClickListener implements View.OnClickListener {
    final ColorListActivity activity;

    public CloseClickListener(ColorListActivity host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
