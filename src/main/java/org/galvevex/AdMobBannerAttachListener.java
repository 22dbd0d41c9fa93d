/*
 * Reports the banner as displayed to the callback each time its view is attached to a window, and
 * ignores detaching. AdMobBannerListener installs it after a successful load.
 */
package org.galvevex;

import android.view.View;

class AdMobBannerAttachListener implements View.OnAttachStateChangeListener {

            final AdMobBannerListener listener;

            AdMobBannerAttachListener(AdMobBannerListener listener) {
                this.listener  = listener;
            }

            @Override
            public void onViewAttachedToWindow(View view) {
                if (listener.callback != null) {
                    listener.callback.onDisplayed(listener.owner);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        }
