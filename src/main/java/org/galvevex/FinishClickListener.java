/*
 * Closes the store font list screen on any click of its view by finishing that activity directly,
 * with no back-press handling.
 */
package org.galvevex;

import android.view.View;

import app.store.font.StoreFontListActivity;

public class FinishClickListener implements View.OnClickListener {
    final StoreFontListActivity owner;

    public FinishClickListener(StoreFontListActivity host) {
        owner = host;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
