/*
 * Receives the filtered bitmap from the GL view's save and moves its display onto the UI thread.
 */
package org.galvevex;

import android.graphics.Bitmap;

class BitmapResultCallback implements BitmapCallback {
    final PhotoEditFragment owner;

    BitmapResultCallback(PhotoEditFragment fragment) {
        this.owner = fragment;
    }

    public void onBitmapReady(Bitmap bitmap) {
        // Dropped when the fragment is detached, since there is then no activity to post to.
        if (owner.getActivity() == null) {
            return;
        }
        owner.getActivity().runOnUiThread(new BitmapDisplayRunnable(this, bitmap));
    }
}
