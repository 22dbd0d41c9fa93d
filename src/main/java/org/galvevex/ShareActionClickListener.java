package org.galvevex;

import android.view.View;

/**
 * The third share button shares via shareTypeThree.
 */
class ShareActionClickListener implements View.OnClickListener {
    final ShareItemView owner;

    ShareActionClickListener(ShareItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.shareToPackage(ShareItemView.shareTypeThree);
    }
}
