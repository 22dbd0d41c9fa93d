package org.galvevex;

import android.view.View;

import ui.download.DownloadButtonView;

/**
 * The cancel text of a download button: tells the button's listener to cancel.
 */
public class ActionClickListener implements View.OnClickListener {
    final DownloadButtonView owner;

    public ActionClickListener(DownloadButtonView host) {
        owner = host;
    }

    @Override
    public void onClick(View v) {
        if (DownloadButtonView.getProgressListener(owner) != null) {
            DownloadButtonView.getProgressListener(owner).onCancel();
        }
    }
}
