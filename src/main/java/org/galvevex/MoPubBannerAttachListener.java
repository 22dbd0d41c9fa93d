/*
 * Reports the MoPub banner as displayed to the callback each time its view is attached to a
 * window, and ignores detaching. MoPubBannerListener installs it after a load.
 */
package org.galvevex;

import android.view.View;

class MoPubBannerAttachListener implements View.OnAttachStateChangeListener {

            final MoPubBannerListener listener;

            MoPubBannerAttachListener(MoPubBannerListener listener) {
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
