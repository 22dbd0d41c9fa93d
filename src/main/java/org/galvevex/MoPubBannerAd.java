/*
 * Wraps a MoPub banner. load starts a request on a new view, and MoPubBannerListener stores that
 * view into bannerView only after it loads. isLoaded tests that field, and show places the stored
 * view in a container.
 */
package org.galvevex;

import android.content.Context;
import android.view.ViewGroup;

import com.mopub.mobileads.MoPubView;

public class MoPubBannerAd implements AdAdapter {

    MoPubView bannerView;
    int loadCount = 0;

    public MoPubBannerAd() {

    }

    public MoPubView getBannerView() {
        return bannerView;
    }

    @Override
    public boolean isLoaded() {
        return bannerView!=null;
    }

    @Override
    public Object getView() {
        return getBannerView();
    }

    @Override
    public int getLoadCount() {
        return loadCount;
    }

    @Override
    public void load(Context context, ClientOptions options, CompositeAdCallback callback) {


        // Create an ad view
        MoPubView adView = new MoPubView(AdManager.getInstance().getContext());
        adView.setAdUnitId(options.getAccountId());

        // Disable automatic refresh.
        adView.setAutorefreshEnabled(false);

        // You can load an ad using the following:
        adView.setBannerAdListener(new MoPubBannerListener(this, options, callback));
        // Auto refresh is off, so new content needs another load call, which creates a new view.
        adView.loadAd();

    }

    /**
     * Callers must check isLoaded first and pass a non-null parent, because bannerView and parent
     * are used without checks. The result is always true.
     */
    @Override
    public boolean show(ViewGroup parent) {
        // Remove any existing views
        parent.removeAllViews();
        if(bannerView.getParent()!=null) {
            ((ViewGroup)bannerView.getParent()).removeView(bannerView);
        }

        // Add our MoPub banner
        parent.addView(bannerView);

        return true;
    }
}
