package org.galvevex;

import android.view.View;

import app.photopick.PhotoPickActivity;

/**
 * Scrolls the picker's thumbnail strip to the newest photo.
 */
public class ScrollToEndRunnable implements Runnable {
    final PhotoPickActivity activity;

    public ScrollToEndRunnable(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PhotoPickActivity.getThumbnailScroll(activity).fullScroll(View.FOCUS_RIGHT);
    }
}
