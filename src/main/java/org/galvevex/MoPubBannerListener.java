/*
 * Forwards MoPub banner events to the CompositeAdCallback under the owning MoPubBannerAd. On load
 * it publishes the view into the owner, so that isLoaded and show can use it. Collapse and expand
 * events are ignored.
 */
package org.galvevex;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

class MoPubBannerListener implements MoPubView.BannerAdListener {

        final MoPubBannerAd owner;
        final ClientOptions request;
        final CompositeAdCallback callback;

        MoPubBannerListener(MoPubBannerAd moPubBannerAd, ClientOptions request, CompositeAdCallback callback) {
            super();
            this.owner = moPubBannerAd;
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void onBannerClicked(MoPubView banner) {
            if(callback!=null)
                callback.onClicked(owner);
        }

        @Override
        public void onBannerCollapsed(MoPubView banner) {

        }

        @Override
        public void onBannerExpanded(MoPubView banner) {

        }

        @Override
        public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
            // Every failure reports the code -1 to the callback; the MoPub error code is not
            // passed on.
            owner.loadCount++;
            if (callback != null)
                callback.onFailed(owner, -1);
        }

        @Override
        public void onBannerLoaded(MoPubView banner) {

            // The view is stored before the callback runs, so onLoaded can already show it.
            owner.bannerView = banner;

            owner.loadCount++;

            if(callback!=null)
                callback.onLoaded(owner);
            // The attach listener goes on only when the banner has no parent yet. A banner already
            // in a hierarchy gets no displayed event from here.
            if(banner.getParent()==null)
                banner.addOnAttachStateChangeListener(new MoPubBannerAttachListener(this));

        }
    }
