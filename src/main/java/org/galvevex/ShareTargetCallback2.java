package org.galvevex;

import android.content.pm.ResolveInfo;

/**
 * Shares to the chosen app, then closes the dialog.
 */
class ShareTargetCallback2 implements AppSelectListener {
    final ShareItemView owner;
    final StickerDialog dialog;

    ShareTargetCallback2(ShareItemView owner, StickerDialog dialog) {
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
