package org.galvevex;

import com.google.android.gms.ads.AdListener;

/**
 * Maps AdMob banner events onto the callback, always passing the adapter as the source.
 */
class AdMobBannerListener extends AdListener {

        final AdMobBannerAd owner;
        final ClientOptions request;
        final CompositeAdCallback callback;
        private AdMobBannerAttachListener attachListener;

        AdMobBannerListener(AdMobBannerAd adBanner, ClientOptions request, CompositeAdCallback callback) {
            super();
            this.owner = adBanner;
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

            // Counted as an attempt. Dropping adView makes show() return false until the next
            // load.
            owner.loadCount++;
            owner.adView = null;
            if(callback!=null)
                callback.onFailed(owner, errorCode);

        }

        /**
         * Called when an impression is recorded for an ad.
         */
        @Override
        public void onAdImpression() {
            super.onAdImpression();
            if(callback!=null)
                callback.onImpression(owner);
        }

        /**
         * Called when an ad causes the user to leave the application
         */
        @Override
        public void onAdLeftApplication() {
            // Leaving the application discards the view and reports it as expired.
            owner.adView = null;
            if(callback!=null)
                callback.onExpired(owner);
        }

        /**
         * Called when an ad is received and loaded.
         */
        @Override
        public void onAdLoaded() {


            owner.loaded = true;
            owner.loadCount++;

            // Display is reported when the banner is attached to a window, separately from the SDK
            // impression.
            if(owner.adView!=null) {
                if(attachListener==null)
                    attachListener = new AdMobBannerAttachListener(this);
                owner.adView.removeOnAttachStateChangeListener(attachListener);
                owner.adView.addOnAttachStateChangeListener(attachListener);
            }

            if(callback!=null)
                callback.onLoaded(owner);
        }

        /**
         * Called when an ad opens an overlay that covers the screen.
         */
        @Override
        public void onAdOpened() {
            // Opening an overlay is reported as onReady, not onDisplayed.
            if(callback!=null)
                callback.onReady(owner);
        }
    }
