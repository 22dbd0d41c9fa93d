package org.galvevex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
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
        // Shows the window at the bottom of the screen with no offset, anchored to its own content
        // view.
        this.showAtLocation(this.getContentView(), Gravity.BOTTOM,0,0);
    }
}
