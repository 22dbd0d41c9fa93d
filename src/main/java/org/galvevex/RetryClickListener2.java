package org.galvevex;

import android.view.View;

/**
 * Retries the shop fetch when the error view is tapped.
 */
class RetryClickListener2 implements View.OnClickListener {
    final ShopFragment fragment;

    RetryClickListener2(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.fetch(ApiUrls.SHOP);
    }
}
