/*
 * Click handler that closes its StickerPopup; the popup attaches it to its close area.
 */
package org.galvevex;

import android.view.View;

class StickerDismissListener implements View.OnClickListener {

    final StickerPopup owner;

    StickerDismissListener(StickerPopup owner) {
        this.owner = owner;
    }

    @Override public void onClick(View v) {
        owner.dismiss();
    }
}
