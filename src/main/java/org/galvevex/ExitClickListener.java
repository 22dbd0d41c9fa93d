/*
 * Confirms leaving the editor from the exit dialog.
 */
package org.galvevex;

import android.view.View;

import app.filter.FilterActivity;

class ExitClickListener implements View.OnClickListener {
    final PhotoEditFragment owner;

    ExitClickListener(PhotoEditFragment fragment) {
        this.owner = fragment;
    }

    public void onClick(View v) {
        owner.exitDialog.dismiss();
        // Inside FilterActivity the activity is closed; in any other host a BACKTOHOME event is
        // dispatched instead.
        if (owner.getActivity() instanceof FilterActivity) {
            owner.getActivity().finish();
        } else {
            owner.dispatchEvent(EditorEvent.BACKTOHOME);
        }
    }
}
