/*
 * Wraps a Google Mobile Ads banner. load builds an AdView sized from the options and hands its
 * events to AdMobBannerListener. That listener sets loaded and loadCount, and it clears adView on
 * failure. show then moves the view into a caller's container, and it returns false while adView
 * is null, so load must come first.
 */
package org.galvevex;

import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdMobBannerAd implements AdAdapter {

    AdView adView;
    ClientOptions request;
    int loadCount = 0;
    boolean loaded = false;

    public AdMobBannerAd() {

    }

    public AdView getAdView() {
        return adView;
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public Object getView() {
        return getAdView();
    }

    @Override
    public int getLoadCount() {
        return loadCount;
    }

    @Override
    public void load(Context context, ClientOptions options, CompositeAdCallback callback) {

        final String adUnitId = options.getAccountId();
        request = options;

        // The view is built on the context held by AdManager, not on the context argument.
        adView = new AdView(AdManager.getInstance().getContext());

        int height = options.getPingIntervalSec();
        int width = options.getPingIntervalSec();
        Point size = AdUtils.parseSize(options.getDeviceId());
        if(size!=null) {
            height = size.y;
            width = size.x;
        }
        // Each non-positive dimension falls back on its own. With no parsed size and an option
        // value of 0 the result is 300 by 250. A parsed size of 320x0 gives 320 by 250.
        if(height<=0)
            height = 250;
        if(width<=0)
            width = 300;
        AdSize adSize = new AdSize(width, height);

        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdMobBannerListener(this, options, callback));

        // Initiate a generic request to load it with an ad
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load the banner with the request
        adView.loadAd(adRequest);

    }

    @Override
    public boolean show(ViewGroup parent) {
        // Remove any existing views
        boolean shown = false;
        if(adView==null)
            return false;

        if(parent!=null) {
            try {
                // A view that already has a parent cannot be added elsewhere, so it is detached
                // from its old container first.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                parent.removeAllViews();

                // Add the banner
                parent.addView(adView);
                shown = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return shown;
    }
}
