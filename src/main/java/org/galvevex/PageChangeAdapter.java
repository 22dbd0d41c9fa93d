package org.galvevex;

import android.support.v4.view.ViewPager;

public class PageChangeAdapter extends ViewPager.SimpleOnPageChangeListener {
}
