/*
 * Scroll listener for a ProductAdapter list that pauses or resumes Glide requests for the
 * adapter's context as the scroll state changes; onScrolled does nothing.
 */
package org.galvevex;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

class ScrollStateListener extends BaseScrollListener {
    final ProductAdapter owner;

    ScrollStateListener(ProductAdapter owner) {
        super();
        this.owner = owner;
    }

    // Image loading is paused while the list settles (state 2) and resumed otherwise
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int stateCode) {
        switch(stateCode) {
            case 2:
                Glide.with(this.owner.context).pauseRequests();
                break;
            default:
                // Every other state resumes loading, so requests paused during a fling start again
                // once it ends.
                Glide.with(this.owner.context).resumeRequests();
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }
}
