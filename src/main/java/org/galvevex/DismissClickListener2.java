package org.galvevex;

import android.view.View;

/**
 * Closes the exit dialog and stays in the editor.
 */
class DismissClickListener2 implements View.OnClickListener {
    final PhotoEditFragment owner;

    DismissClickListener2(PhotoEditFragment fragment) {
        this.owner = fragment;
    }

    public void onClick(View v) {
        owner.exitDialog.dismiss();
    }
}
