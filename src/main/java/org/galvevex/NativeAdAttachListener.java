/*
 * Reports the native ad holder as displayed whenever its inflated view is attached to a window.
 * NativeAdListener installs it after each successful load.
 */
package org.galvevex;

import android.view.View;

class NativeAdAttachListener implements View.OnAttachStateChangeListener {

    final NativeAdListener nativeListener;

    NativeAdAttachListener(NativeAdListener listener) {
        this.nativeListener  = listener;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        if (nativeListener.callback != null) {
            nativeListener.callback.onDisplayed(nativeListener.holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
