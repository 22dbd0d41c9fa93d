/*
 * Wraps another animation listener so that, when an animation ends, the view's layer type is
 * reset. It then forwards the end event to the wrapped listener.
 */
package org.galvevex;

import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.Animation;

class AnimationEndListener extends AnimationListenerWrapper {

    View view;

    AnimationEndListener(View v, Animation.AnimationListener listener) {
        super(listener);
        this.view = v;
    }

    @Override public void onAnimationEnd(Animation animation) {
        // Only a detached view on an API level below 24 is reset at once; every other case defers
        // the reset to a task posted to the view.
        if (!ViewCompat.isAttachedToWindow(view) &&
                Build.VERSION.SDK_INT < 24) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        } else {
            view.post(new LayerTypeResetTask(this));
        }
        super.onAnimationEnd(animation);
    }

}
