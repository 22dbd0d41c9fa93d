/*
 * Gives a factory access to one fragment. It creates fragments through the fragment's host and
 * finds views inside the fragment's view.
 */
package org.galvevex;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public class FragmentHostCallback extends FragmentFactory {
    private final Fragment fragment;
    public FragmentHostCallback(Fragment fragment) { this.fragment = fragment; }

    @Override
    public Fragment createFragment(Context context, String className, Bundle arguments) {
        return fragment.mHost.z(context, className, arguments);
    }

    @Override
    public View findView(int id) {
        // Callers should check isReady first; before the fragment's view exists, this throws
        // instead of returning null.
        if (fragment.mView != null) {
            return fragment.mView.findViewById(id);
        }
        throw new IllegalStateException("Fragment does not have a view");
    }

    @Override
    public boolean isReady() {
        // True once the fragment has a view, which is the same condition that findView needs.
        return fragment.mView != null;
    }
}
