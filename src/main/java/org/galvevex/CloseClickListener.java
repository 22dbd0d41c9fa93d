package org.galvevex;

import android.view.View;

import android.app.Activity;

/**
 * Closes its screen (the colour list or the photo picker) on click.
 */
public class CloseClickListener implements View.OnClickListener {
    final Activity activity;

    public CloseClickListener(Activity host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
