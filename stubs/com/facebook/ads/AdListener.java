// Stand-in for the Facebook Audience Network SDK (com.facebook.android:audience-network-sdk),
// which no registry here serves. Only the members the app calls.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
