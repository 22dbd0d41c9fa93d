/*
 * On click, shares to the first target whose package begins with shareTypeOne, through the owner's
 * shareToPackage.
 */
package org.galvevex;

import android.view.View;

class ShareTwoClickListener implements View.OnClickListener {
    final ShareItemView owner;

    ShareTwoClickListener(ShareItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.shareToPackage(ShareItemView.shareTypeOne);
    }
}
