/*
 * Forwards MoPub interstitial events to the CompositeAdCallback under the owning
 * MoPubInterstitialAd. The loaded event is the only place that stores the interstitial into the
 * owner. That is what makes isLoaded true and show possible.
 */
package org.galvevex;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

    class MoPubInterstitialListener implements MoPubInterstitial.InterstitialAdListener {

        final MoPubInterstitialAd owner;
        final ClientOptions request;
        final CompositeAdCallback callback;

        MoPubInterstitialListener(MoPubInterstitialAd moPubInterstitialAd, ClientOptions request, CompositeAdCallback callback) {
            super();
            this.owner = moPubInterstitialAd;
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void onInterstitialClicked(MoPubInterstitial interstitial) {
            if(callback!=null)
                callback.onClicked(owner);
        }

        @Override
        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            if(callback!=null)
                callback.onDismissed(owner);
        }

        @Override
        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

            // Failures report -1 regardless of the MoPub error code.
            if(callback!=null)
                callback.onFailed(owner, -1);

            // With loadCount at 4 or more, the stored interstitial is destroyed after the failure
            // is reported. At 3 or less it is kept.
            if(owner.loadCount>3) {
                owner.interstitial.destroy();
            }

        }

        @Override
        public void onInterstitialLoaded(MoPubInterstitial interstitial) {

            // The interstitial is stored before the callback runs, so onLoaded can call show
            // directly.
            owner.interstitial = interstitial;
            if(callback!=null)
                callback.onLoaded(owner);

        }

        @Override
        public void onInterstitialShown(MoPubInterstitial interstitial) {

            if(callback!=null)
                callback.onDisplayed(owner);
        }
    }
