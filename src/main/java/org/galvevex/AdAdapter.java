/*
 * Contract shared by the ad wrappers: start a load that reports through a callback, then query
 * state and show the ad.
 */
package org.galvevex;

import android.content.Context;
import android.view.ViewGroup;

public interface AdAdapter<T> {
    boolean isLoaded();
    T getView();
    int getLoadCount();
    void load(Context context, ClientOptions request, CompositeAdCallback callback);
    boolean show(ViewGroup parent);
}
