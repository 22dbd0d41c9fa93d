/*
 * Wraps a Google Mobile Ads interstitial. load creates it on AdManager's context and routes its
 * events to AdMobInterstitialListener, which sets loaded and loadCount. show displays the ad full
 * screen only after the SDK reports it loaded.
 */
package org.galvevex;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitialAd implements AdAdapter {

    InterstitialAd interstitial;
    int loadCount = 0;
    boolean loaded = false;

    public AdMobInterstitialAd() {

    }

    public InterstitialAd getInterstitial() {
        return interstitial;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public Object getView() {
        return getInterstitial();
    }

    @Override
    public int getLoadCount() {
        return loadCount;
    }

    @Override
    public void load(Context context, ClientOptions options, CompositeAdCallback callback) {

        final String adUnitId = options.getAccountId();

        // Each load replaces the previous interstitial, so an earlier one is no longer reachable
        // through getView.
        interstitial = new InterstitialAd(AdManager.getInstance().getContext());

        interstitial.setAdUnitId(adUnitId);

// Report ad events to the callback.
        interstitial.setAdListener(new AdMobInterstitialListener(this, options, callback));

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

// Load the interstitial ad.
        interstitial.loadAd(adRequestBuilder.build());
    }

    @Override
    public boolean show(ViewGroup parent) {

        boolean shown = false;
        // Returns false without showing while no interstitial exists or its load has not finished.
        if(interstitial==null || !interstitial.isLoaded()) {

        } else {
            interstitial.show();
            shown = true;
        }
        return shown;

    }
}
