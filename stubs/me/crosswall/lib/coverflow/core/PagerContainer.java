/*
 * Stands in for the coverflow library's PagerContainer (a frame around a ViewPager whose side
 * pages show beside the current one), which no registry the build reaches serves. The frame does
 * not clip its children, so the side pages show; a tap beside the pager turns to the page on that
 * side and reports it to the PageItemClickListener (ItemViewListener in the code).
 */
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.galvevex.ItemViewListener;

public class PagerContainer extends FrameLayout {

    private ItemViewListener pageItemClickListener;

    public PagerContainer(Context context) {
        this(context, null);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
    }

    public void setPageItemClickListener(ItemViewListener listener) {
        this.pageItemClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewPager pager = getViewPager();
        if (pager == null || pager.getAdapter() == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int position = pager.getCurrentItem() + (event.getX() < pager.getLeft() ? -1 : 1);
            if (position >= 0 && position < pager.getAdapter().getCount()) {
                pager.setCurrentItem(position, true);
                if (pageItemClickListener != null) {
                    pageItemClickListener.onItemView(pager, position);
                }
            }
        }
        return true;
    }

    private ViewPager getViewPager() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ViewPager) {
                return (ViewPager) child;
            }
        }
        return null;
    }
}
