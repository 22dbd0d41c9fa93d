/*
 * Routes Audience Network native ad events to the CompositeAdCallback under the NativeAdAdapter.
 * On load it inflates the ad's view from the native ad container layout, so the holder has a view
 * to show.
 */
package org.galvevex;

import com.bcorn.cermera.bctor.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class NativeAdListener implements AdListener {

    final NativeAdAdapter holder;
    final ClientOptions request;
    final CompositeAdCallback callback;

    NativeAdListener(NativeAdAdapter nativeAdAdapter, ClientOptions options, CompositeAdCallback compositeAdCallback) {
        this.holder = nativeAdAdapter;
        this.request = options;
        this.callback = compositeAdCallback;
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (callback != null) {
            callback.onClicked(holder);
        }
    }

    /**
     * The native ad was loaded; inflates its view.
     */
    @Override
    public void onAdLoaded(Ad ad) {

        // attemptCount rises on both success and error, so it counts finished attempts rather than
        // successes.
        holder.attemptCount++;

        // Refresh AdView instance
        holder.adView = holder.inflateAdView(AdManager.getInstance().getContext(),
                null,
                R.layout.native_ad_container,
                holder.nativeAd);

        // The view is inflated with no parent. The attach listener makes the displayed event fire
        // once a caller adds the view to a window, and each load gets a new view with its own
        // listener.
        holder.adView.addOnAttachStateChangeListener(new NativeAdAttachListener(this));

        // The callback runs after adView is set, so it can use the new view.
        if(callback!=null) {
            callback.onLoaded(holder);
        }
    }

    /**
     * The native ad failed to load.
     */
    @Override
    public void onError(Ad ad, AdError error) {
        holder.attemptCount++;
        if (callback != null) {
            // Errors report -1 regardless of the AdError contents.
            callback.onFailed(holder, -1);
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        if (callback != null) {
            callback.onImpression(holder);
        }
    }
}
