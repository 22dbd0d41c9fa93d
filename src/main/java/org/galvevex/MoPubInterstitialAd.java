/*
 * Wraps a MoPub interstitial, which needs an Activity context. Without one, load fails at once
 * with -2. Otherwise it starts a request whose result MoPubInterstitialListener reports, and show
 * plays the ad only when the SDK says it is ready.
 */
package org.galvevex;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.mopub.mobileads.MoPubInterstitial;

public class MoPubInterstitialAd implements AdAdapter {

    MoPubInterstitial interstitial;
    int loadCount = 0;

    public MoPubInterstitialAd() {

    }

    public MoPubInterstitial getInterstitial() {
        return interstitial;
    }

    @Override
    public boolean isLoaded() {
        // True from the first successful load on; no code in this class clears the field.
        return interstitial!=null;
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

        // This local variable shadows the field, so the field is set only when
        // MoPubInterstitialListener receives a loaded event.
        MoPubInterstitial interstitial = null;


        if(!(context instanceof Activity)) {
            // MoPub interstitials need an Activity
            if(callback!=null) {
                callback.onFailed(this, -2);
            }
        } else {
            interstitial  = new MoPubInterstitial((Activity) context, options.getAccountId());
            interstitial.setInterstitialAdListener(new MoPubInterstitialListener(this, options, callback));

            interstitial.load();

        }

    }

    @Override
    public boolean show(ViewGroup parent) {
        boolean shown = false;
        // Returns false without showing while no interstitial has been stored or it is not ready.
        if(interstitial==null || !interstitial.isReady()) {

        } else {
            interstitial.show();
            shown = true;
        }
        return shown;

    }
}
