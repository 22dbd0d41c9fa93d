package org.galvevex;

import android.view.View;

/**
 * Retries the shop fetch when the error view is tapped.
 */
class ShopRetryClickListener implements View.OnClickListener {
    final ShopFragment fragment;

    ShopRetryClickListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.fetch(ApiUrls.SHOP);
    }
}
