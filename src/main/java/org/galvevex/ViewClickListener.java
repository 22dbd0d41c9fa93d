package org.galvevex;

import android.view.View;

import ui.download.DownloadButtonView;

/**
 * A tap on a download button: tells the button's listener to act (download, pause or use).
 */
public class ViewClickListener implements View.OnClickListener {
    final DownloadButtonView owner;

    public ViewClickListener(DownloadButtonView host) {
        owner = host;
    }

    @Override
    public void onClick(View v) {
        if (DownloadButtonView.getProgressListener(owner) != null) {
            DownloadButtonView.getProgressListener(owner).onAction();
        }
    }
}
