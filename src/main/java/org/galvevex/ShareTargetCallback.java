/*
 * Selection handler for the share dialog: on a pick it shares to that app through the owning
 * ShareDialogHelper, then dismisses the dialog.
 */
package org.galvevex;

import android.app.Activity;
import android.content.pm.ResolveInfo;

class ShareTargetCallback implements AppSelectListener {

    final ShareDialogHelper owner;
    final Activity activity;
    final StickerDialog dialog;

    ShareTargetCallback(ShareDialogHelper owner, Activity context, StickerDialog dialog) {
        this.owner = owner;
        this.activity = context;
        this.dialog = dialog;
    }

    @Override
    public void onAppSelected(ResolveInfo target) {
        // Sharing comes first; shareTo catches its own failures, so the dismiss always follows.
        owner.shareTo(target, activity);
        dialog.dismiss();
    }

}
