/*
 * Parcelable creator that rebuilds a Fragment.SavedState from a Parcel with a null class loader
 * and makes typed arrays of it; the untyped Creator methods pass straight to the typed ones.
 */
package org.galvevex;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

public final class FragmentSavedStateCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return this.createState(in);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createArray(size);
    }

    public Fragment.SavedState createState(Parcel in) {
        return new Fragment.SavedState(in, null);
    }

    public Fragment.SavedState[] createArray(int size) {
        return new Fragment.SavedState[size];
    }
}
