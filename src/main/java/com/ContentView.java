package com;

import android.content.Context;
import android.view.View;

import org.galvevex.ContentInfo;

/**
 * The content that ContentToggleView shows: a view with its ContentInfo, showing from the time it
 * is attached to a window until stop().
 */
public class ContentView extends View {
    private final ContentInfo contentInfo = new ContentInfo();
    private boolean showing;

    public ContentView(Context context) {
        super(context);
    }

    /** It has nothing to load, so it is always ready. */
    public boolean isReady() {
        return true;
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showing = true;
    }

    public void stop() {
        showing = false;
    }

    public ContentInfo getContentInfo() {
        return contentInfo;
    }
}
