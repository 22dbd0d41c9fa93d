package org.galvevex;

import android.view.View;

/**
 * Only closes the dialog, with no share.
 */
class ShareDialogDismissListener implements View.OnClickListener {
    final ShareItemView owner;
    final StickerDialog dialog;

    ShareDialogDismissListener(ShareItemView owner, StickerDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
