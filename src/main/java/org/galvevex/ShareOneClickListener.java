/*
 * On click, shares to the first target whose package begins with shareTypeTwo, through the owner's
 * shareToPackage.
 */
package org.galvevex;

import android.view.View;

class ShareOneClickListener implements View.OnClickListener {
    final ShareItemView owner;

    ShareOneClickListener(ShareItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.shareToPackage(ShareItemView.shareTypeTwo);
    }
}
