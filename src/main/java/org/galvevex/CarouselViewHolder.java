/*
 * A holder with no item view, holding a pager that the store page adapter drives.
 */
package org.galvevex;

import com.xpleemoon.view.CarouselViewPager;

class CarouselViewHolder extends ItemHolder {
    CarouselViewPager pager;

    protected CarouselViewHolder() {
        super(null);
    }
}
