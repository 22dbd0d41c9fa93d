package org.galvevex;

import android.content.pm.ResolveInfo;

/**
 * Shares to the chosen app, then closes the dialog.
 */
class ShareDialogTargetCallback implements AppSelectListener {
    final ShareItemView owner;
    final StickerDialog dialog;

    ShareDialogTargetCallback(ShareItemView owner, StickerDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onAppSelected(ResolveInfo appInfo)
    {
        owner.shareTo(appInfo);
        dialog.dismiss();
    }
}
