/*
 * Abstract EventFragment base whose view is a fixed layout.
 */
package org.galvevex;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

public abstract class BaseLayoutFragment extends EventFragment {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view gets no layout params from the container
        // and is not attached here.
        View rootView = inflater.inflate(R.layout.cj, null, false);
        return rootView;
    }
}
