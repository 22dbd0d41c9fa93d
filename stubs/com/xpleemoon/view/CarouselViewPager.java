/*
 * Stands in for the carousel pager library's CarouselViewPager (a ViewPager that turns its pages
 * by itself), which no registry the build reaches serves. Only what the code calls is here.
 */
package com.xpleemoon.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class CarouselViewPager extends ViewPager {

    public CarouselViewPager(Context context) {
        super(context);
    }

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The host's lifecycle step (0 attached, 2 detached); the stand-in has no turning to start or stop. */
    public void setLifeCycle(int lifeCycle) {
    }
}
