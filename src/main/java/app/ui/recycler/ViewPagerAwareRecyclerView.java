/*
 * RecyclerView for use inside a ViewPager. On every touch event it asks each ViewPager ancestor
 * not to intercept, so drags scroll the list instead of flipping pages. It also records whether a
 * finger is down, so isBusy can report either touch or scroll activity.
 */
package app.ui.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

public class ViewPagerAwareRecyclerView extends RecyclerView {
    private boolean touching;

    public ViewPagerAwareRecyclerView(Context context) {
        super(context);
    }

    public ViewPagerAwareRecyclerView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public ViewPagerAwareRecyclerView(Context context, AttributeSet attr, int style) {
        super(context, attr, style);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent viewAttr = this;
        // Walks the whole parent chain rather than stopping at the first pager, so every ViewPager
        // above this list is blocked.
        while (viewAttr.getParent() != null) {
            if(viewAttr.getParent() instanceof ViewPager){
                viewAttr.getParent().requestDisallowInterceptTouchEvent(true);
            }
            viewAttr = viewAttr.getParent();
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                break;
            case MotionEvent.ACTION_MOVE:
                touching = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
        }
        super.onTouchEvent(e);
        // Returns true whatever super returned, so this view consumes every event it gets,
        // including ones that land on no item.
        return true;
    }

    public boolean isBusy() {
        // True while a finger is down (set on DOWN and MOVE, cleared on UP and CANCEL) or while
        // the list is dragging or settling; false only when both are idle.
        return touching || getScrollState() != SCROLL_STATE_IDLE;
    }
}
