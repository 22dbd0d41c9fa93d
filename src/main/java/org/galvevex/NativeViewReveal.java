/*
 * Shows the call-to-action text only when the native ad has a call to action. Otherwise it hides
 * the text with GONE, so it takes no layout space.
 */
package org.galvevex;

import android.view.View;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

class NativeViewReveal implements Runnable {

    final NativeAdAdapter holder;
    final TextView textView;
    final NativeAd nativeAd;

    NativeViewReveal(NativeAdAdapter adAdapter, TextView txtCall, NativeAd nativeAd) {
        this.holder = adAdapter;
        this.textView = txtCall;
        this.nativeAd = nativeAd;
    }

    @Override
    public void run() {
        textView.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.GONE);
    }
}
