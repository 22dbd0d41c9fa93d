/*
 * A headless fragment added once per activity to turn the activity's lifecycle callbacks into
 * LifecycleEvents for that activity's registry. The create, start and resume callbacks also run an
 * optional listener hook before dispatching. Pause, stop and destroy dispatch only.
 */
package org.galvevex;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

public class ReportFragment extends Fragment {
    private ItemActionListener dispatchCallbacks;

    /**
     * Each hook does nothing while no listener is held.
     */
    private void dispatchCreate(ItemActionListener dispatchActivityCreated) {
        if (dispatchActivityCreated != null) {
            dispatchActivityCreated.onDelete();
        }
    }

    private void dispatchStart(ItemActionListener dispatchActivityStarted) {
        if (dispatchActivityStarted != null) {
            dispatchActivityStarted.onMoveToTop();
        }
    }

    private void dispatchResume(ItemActionListener dispatchActivityResumed) {
        if (dispatchActivityResumed != null) {
            dispatchActivityResumed.onEdit();
        }
    }


    private static final String REPORT_FRAGMENT_TAG = "android.arch.lifecycle" +
            ".LifecycleDispatcher.report_fragment_tag";

    public static void injectInto(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        // The tag lookup keeps repeated calls from adding a second fragment.
        // executePendingTransactions attaches it at once instead of on a later pass.
        if (manager.findFragmentByTag(REPORT_FRAGMENT_TAG) == null) {
            manager.beginTransaction().add(new ReportFragment(), REPORT_FRAGMENT_TAG).commit();
            manager.executePendingTransactions();
        }
    }

    private void dispatchEvent(LifecycleEvent event) {
        Activity activity = getActivity();
        // Checked first because a legacy owner is also a LifecycleOwner, and its registry comes
        // from getRegistry rather than getLifecycle.
        if (activity instanceof LegacyLifecycleOwner) {
            ((LegacyLifecycleOwner) activity).getRegistry().handleLifecycleEvent(event);
            return;
        }
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            // A lifecycle of any other type receives no events.
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatchCreate(dispatchCallbacks);
        dispatchEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatchStart(dispatchCallbacks);
        dispatchEvent(LifecycleEvent.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchResume(dispatchCallbacks);
        dispatchEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchEvent(LifecycleEvent.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatchEvent(LifecycleEvent.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatchEvent(LifecycleEvent.ON_DESTROY);
        // Drops the listener once destroy has been dispatched.
        dispatchCallbacks = null;
    }
}
