/*
 * Click listener that closes the StickerDialog it was given; ShareDialogHelper sets it as the
 * dialog's confirm action.
 */
package org.galvevex;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final ShareDialogHelper owner;
    final StickerDialog dialog;

    DismissClickListener(ShareDialogHelper owner, StickerDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
