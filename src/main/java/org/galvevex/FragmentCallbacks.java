/*
 * Base class for fragment lifecycle notifications. Each callback receives the FragmentManager and
 * the Fragment involved, plus the saved-state Bundle, Context or View where that stage supplies
 * one. Every method body here is empty, so a subclass overrides only the stages it cares about and
 * the rest do nothing.
 */
package org.galvevex;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

@SuppressWarnings("deprecation")
public abstract class FragmentCallbacks
{

    /**
     * The only callback given the fragment's View as well as a saved-state Bundle.
     */
    public void onFragmentViewCreated(FragmentManager fragmentManager, Fragment fragment, View view,
            Bundle savedInstanceState) 
    {
    }
    
    public void onFragmentViewDestroyed(FragmentManager fragmentManager, Fragment fragment)
    {
    }
    
    public void onFragmentStopped(FragmentManager fragmentManager, Fragment fragment)
    {
    }
    
    public void onFragmentStarted(FragmentManager fragmentManager, Fragment fragment)
    {
    }
    
    public void onFragmentCreated(FragmentManager fragmentManager, Fragment fragment,
            Bundle savedInstanceState)
    {
    }
    
    public void onFragmentDestroyed(FragmentManager fragmentManager, Fragment fragment)
    {
    }
    
    public void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment)
    {
    }
    
    public void onFragmentAttached(FragmentManager fragmentManager, Fragment fragment, Context context)
    {
    }
    
    public void onFragmentActivityCreated(FragmentManager fragmentManager, Fragment fragment,
            Bundle savedInstanceState)
    {
    }

    public void onFragmentPaused(FragmentManager fragmentManager, Fragment fragment) {
    }

    public void onFragmentSaveInstanceState(FragmentManager fragmentManager, Fragment fragment, Bundle outState) {
    }

    public void onFragmentDetached(FragmentManager fragmentManager, Fragment fragment) {
    }

    /**
     * Takes the same arguments as onFragmentCreated.
     */
    public void onFragmentPreCreated(FragmentManager fragmentManager, Fragment fragment, Bundle savedInstanceState) {
    }

    /**
     * Takes the same arguments as onFragmentAttached, including the Context.
     */
    public void onFragmentPreAttached(FragmentManager fragmentManager, Fragment fragment, Context context) {
    }
}
