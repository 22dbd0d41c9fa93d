/*
 * Adapts a HostActivity to the HostCallback contract so fragment code can reach its host without
 * knowing the activity type. Most overrides forward straight to the wrapped activity; the
 * window-related ones read the activity's Window and check it for null first. The same activity is
 * passed to the superclass and kept in the field, so both sides refer to one host.
 */
package org.galvevex;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import java.io.FileDescriptor;
import java.io.PrintWriter;

class ActivityHostAdapter extends HostCallback {
    /**
     * The single host that every forwarded call goes to; fixed at construction.
     */
    final HostActivity activity;

    public ActivityHostAdapter(HostActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public boolean hasWindow() {
        return this.activity.getWindow() != null;
    }

    @Override
    public Object getHost() {
        // Returns the activity itself, not this adapter, as the host object.
        return this.getHostActivity();
    }

    public HostActivity getHostActivity() {
        return this.activity;
    }

    @Override
    public int getWindowAnimations() {
        Window window = this.activity.getWindow();
        // No window yields 0, so callers get "no animation style" instead of a null dereference.
        return window == null ? 0 : window.getAttributes().windowAnimations;
    }

    @Override
    public LayoutInflater createLayoutInflater() {
        // A clone bound to the activity context keeps the activity's inflater settings while
        // letting this copy be configured separately.
        return this.activity.getLayoutInflater().cloneInContext(this.activity);
    }

    @Override
    public void attachFragment(Fragment fragment) {
        this.activity.attachFragment(fragment);
    }

    @Override
    public void invalidateMenu() {
        this.activity.invalidateMenu();
    }

    @Override
    public View findView(int id) {
        return this.activity.findViewById(id);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        this.activity.startActivityFromFragment(fragment, intent, requestCode, options);
    }

    @Override
    public void startIntentSenderFromFragment(Fragment fragment, IntentSender sender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        this.activity.startIntentSenderFromFragment(fragment, sender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    @Override
    public void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        this.activity.requestPermissionsFromFragment(fragment, permissions, requestCode);
    }

    @Override
    public void dump(String prefix, FileDescriptor descriptor, PrintWriter writer, String[] args) {
        this.activity.dump(prefix, descriptor, writer, args);
    }

    @Override
    public boolean hasDecorView() {
        Window window = this.activity.getWindow();
        // Both the window and an already-created decor view must exist; peekDecorView does not
        // force the decor view to be created.
        return window != null && window.peekDecorView() != null;
    }

    @Override
    public boolean shouldSaveFragmentState(Fragment fragment) {
        // State is saved only while the activity is not finishing, since a finishing host will not
        // be restored.
        return !this.activity.isFinishing();
    }

    @Override
    public boolean shouldShowPermissionRationale(String permission) {
        // Delegates to PermissionHelper with the activity as context.
        return PermissionHelper.shouldShowRationale(this.activity, permission);
    }
}
