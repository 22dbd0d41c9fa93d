/*
 * Abstract contract for managing support-library fragments: beginning transactions, checking and
 * saving state, flushing pending transactions, popping the back stack, storing fragment references
 * in a Bundle and finding them by key or tag. It holds no state and no logic, so every behaviour
 * comes from a subclass.
 */
package org.galvevex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;

public abstract class FragmentManager {

    public abstract FragmentTransaction beginTransaction();

    public abstract boolean isStateSaved();

    public abstract boolean execPendingTransactions();

    public abstract Fragment.SavedState saveFragmentState(Fragment f);

    public abstract void popBackStack(int finished, int i);

    public abstract void putFragment(Bundle bundle, String key, Fragment fragment);

    public abstract Fragment getFragment(Bundle bundle, String key);

    public abstract List<Fragment> getFragments();

    public abstract void dump(String p, FileDescriptor fd, PrintWriter writer, String[] strings);
    public abstract Fragment findFragmentByTag(String tag);
}
