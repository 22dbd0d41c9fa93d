// Stand-in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk),
// which no registry here serves. Only the members the app calls. No ad network is reached: every
// load ends in onError(NO_FILL), so no ad content ever arrives.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private AdListener adListener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (adListener != null) {
            adListener.onError(this, AdError.NO_FILL);
        }
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }
}
