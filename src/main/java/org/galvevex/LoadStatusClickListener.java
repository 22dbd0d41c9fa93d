/*
 * Toggles a download on click: NO_START or PAUSE becomes STARTING, STARTING becomes PAUSE, and any
 * other state is left as it is. The resulting status is then pushed to the view and reported to
 * its progress listener, if one is set, even when it did not change.
 */
package org.galvevex;

import android.view.View;

import ui.progress.LoadProgressView;

public class LoadStatusClickListener implements View.OnClickListener {
    final LoadProgressView owner;

    public LoadStatusClickListener(LoadProgressView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (DownloadState.NO_START == LoadProgressView.getLoadStatus(owner) || DownloadState.PAUSE == LoadProgressView.getLoadStatus(owner)) {
            LoadProgressView.updateLoadStatus(owner, DownloadState.STARTING);
        } else if (DownloadState.STARTING == LoadProgressView.getLoadStatus(owner)) {
            LoadProgressView.updateLoadStatus(owner, DownloadState.PAUSE);
        }

        owner.setLoadStatus(LoadProgressView.getLoadStatus(owner));
        if (LoadProgressView.getProgressListener(owner) != null) {
            LoadProgressView.getProgressListener(owner).onStatusChanged(LoadProgressView.getLoadStatus(owner));
        }
    }
}
