package org.galvevex;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * base popup window
 * 基类PopupWindow
 *
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * dismiss window
     */
    public void dismissWindow(){
        this.dismiss();
    }

    /**
     * show window
     */
    public void showWindow(){
        // Shows the window at the bottom of the screen with no offset, anchored to the hosting
        // activity's decor view when the content view belongs to an activity.
        View parent = this.getContentView();
        Context context = parent.getContext();
        if (context instanceof Activity) {
            parent = ((Activity) context).getWindow().getDecorView();
        }
        this.showAtLocation(parent, Gravity.BOTTOM,0,0);
    }
}
