package org.galvevex;

import android.view.View;

/**
 * The fourth share button opens the chooser of every app that takes the photo.
 */
class ReloadClickListener implements View.OnClickListener {
    final ShareItemView owner;

    ReloadClickListener(ShareItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.showShareDialog();
    }
}
