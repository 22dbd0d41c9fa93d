/*
 * Hosts one ContentView, created in every constructor, and shows it by making it the only child of
 * this layout and hides it by stopping it and removing all children. show and hide decide by
 * whether the content view has a parent, while isContentShown and toggleVisibility ask the content
 * view's own isShowing.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import org.galvevex.ContentInfo;

public class ContentToggleView extends RelativeLayout {

    ContentView contentView;

    public ContentToggleView(Context context) {
        super(context);
        initContent(context);
    }

    public ContentToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContent(context);
    }

    public ContentToggleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initContent(context);
    }

    public ContentToggleView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initContent(context);
    }

    private void initContent(Context context) {
        contentView = new ContentView(context);
    }

    /**
     * Branches on isShowing of the content view, not on the parent check that show and hide use.
     */
    public void toggleVisibility() {
        if (!isContentShown()) {
            show();
        } else {
            hide();
        }
    }

    public void show() {
        // Acts only while the content view is detached: existing children are cleared first, and
        // if the view is not ready nothing is added, so the layout is left empty.
        if (contentView.getParent() == null) {
            removeAllViews();
            if(contentView.isReady()) {
                addView(contentView);
            }
        }
    }

    public boolean isContentShown() {
        return contentView.isShowing();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window stops and detaches the content, so it does not stay attached while
        // off screen.
        hide();
    }

    public void hide() {
        if (contentView.getParent() == null) {
            return;
        }

        contentView.stop();
        removeAllViews();
    }

    public ContentInfo getContent() {
        return contentView.getContentInfo();
    }

}
