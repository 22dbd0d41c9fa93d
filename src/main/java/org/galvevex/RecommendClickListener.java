/*
 * Logs a recommend action with an empty label, then opens the store detail screen for the tapped
 * item's type with the fixed value 12.
 */
package org.galvevex;

import app.store.detail.StoreDetailActivity;

class RecommendClickListener implements OnItemClickListener {
    final StorePageAdapter adapter;

    RecommendClickListener(StorePageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(MenuView parent, Object item, int index) {
        Analytics.getInstance().logAction("store_recommend", "");
        StoreDetailActivity.start(this.adapter.context, ((TextStickerData) item).getType(), 12);
    }
}
