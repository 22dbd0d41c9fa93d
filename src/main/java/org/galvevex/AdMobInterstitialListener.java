package org.galvevex;

import com.google.android.gms.ads.AdListener;

    /**
     * Maps AdMob interstitial events onto the callback, with the adapter as source.
     */
    class AdMobInterstitialListener extends AdListener {

        final AdMobInterstitialAd owner;
        final ClientOptions request;
        final CompositeAdCallback callback;

        AdMobInterstitialListener(AdMobInterstitialAd adAdapter, ClientOptions request, CompositeAdCallback callback) {
            super();
            this.owner = adAdapter;
            this.request = request;
            this.callback = callback;
        }

        /**
         * Called when an ad is clicked.
         */
        @Override
        public void onAdClicked() {
            super.onAdClicked();
            if(callback!=null)
                callback.onClicked(owner);
        }

        /**
         * Called when the user is about to return to the application after clicking on an ad.
         */
        @Override
        public void onAdClosed() {
            if(callback!=null)
                callback.onDismissed(owner);
        }

        /**
         * Called when an ad request failed. The error code is usually one of the
         * AdRequest error constants.
         */
        @Override
        public void onAdFailedToLoad(int errorCode) {

            // Failures count as attempts, like loads; the SDK error code is passed through
            // unchanged.
            owner.loadCount++;
            if(callback!=null) {
                callback.onFailed(owner, errorCode);
            }
        }

        /**
         * Called when an impression is recorded for an ad.
         */
        @Override
        public void onAdImpression() {
            // With no attach listener here, display is reported on the SDK impression instead.
            super.onAdImpression();
            if(callback!=null)
                callback.onDisplayed(owner);
        }

        /**
         * Called when an ad causes the user to leave the application
         */
        @Override
        public void onAdLeftApplication() {
            if(callback!=null)
                callback.onExpired(owner);

        }

        /**
         * Called when an ad is received and loaded.
         */
        @Override
        public void onAdLoaded() {

            // loaded is never reset, so isLoaded() stays true after the ad is shown or dismissed.
            owner.loaded = true;
            owner.loadCount++;

            if(callback!=null)
                callback.onLoaded(owner);
        }

        /**
         * Called when an ad opens an overlay that covers the screen.
         */
        @Override
        public void onAdOpened() {
            // Opening the full-screen overlay is reported as onReady.
            if(callback!=null)
                callback.onReady(owner);
        }
    }
