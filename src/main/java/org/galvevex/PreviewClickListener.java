package org.galvevex;

import android.view.View;

/**
 * A tap on the photo draws the check mark again.
 */
class PreviewClickListener implements View.OnClickListener {
    final ShareItemView owner;

    PreviewClickListener(ShareItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.resetProgress();
    }
}
