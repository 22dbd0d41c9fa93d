/*
 * Pauses image requests while the outer list settles after a fling (state 2) and resumes them in
 * any other scroll state. Images therefore load only once the list slows.
 */
package org.galvevex;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

class ScrollLoadListener extends ListScrollListener {
    final StorePageAdapter adapter;

    ScrollLoadListener(StorePageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == 2) {
            Glide.with(this.adapter.context).pauseRequests();
        } else {
            Glide.with(this.adapter.context).resumeRequests();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
