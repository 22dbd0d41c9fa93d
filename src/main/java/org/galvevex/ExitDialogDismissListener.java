package org.galvevex;

import android.view.View;

/**
 * Closes the exit dialog and stays in the editor.
 */
class ExitDialogDismissListener implements View.OnClickListener {
    final PhotoEditFragment owner;

    ExitDialogDismissListener(PhotoEditFragment fragment) {
        this.owner = fragment;
    }

    public void onClick(View v) {
        owner.exitDialog.dismiss();
    }
}
