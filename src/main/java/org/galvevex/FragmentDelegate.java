/*
 * Wraps one host object and exposes named lifecycle, menu, state and loader entry points. Each
 * method forwards in a single call, either to the host itself or to its s member, and returns the
 * callee's result unchanged. Instances come only from the static create factory, because the
 * constructor is private. The delegate holds no state beyond the host reference.
 */
package org.galvevex;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class FragmentDelegate {
    private final gk<?> host;

    private FragmentDelegate(gk<?> host) {
        this.host = host;
    }

    public static final FragmentDelegate create(gk<?> fragmentHost){
        return new FragmentDelegate(fragmentHost);
    }

    public void dispatchDestroy() {
        host.s.p();
    }

    public void dispatchStart() {
        host.s.y();

    }

    public boolean dispatchBackPressed() {
        return host.s.k();
    }

    public void dispatchResume() {
        host.s.u();
    }

    public void dispatchPause() {
        host.s.q();
    }

    /**
     * Unlike the dispatch methods, this goes to the host itself, not to its s member.
     */
    public void onDestroyHost() {
        host.d();
    }

    public Parcelable saveState() {
        return host.s.b();
    }

    public void setUserVisibleHint(boolean visible) {
        host.z(visible);
    }

    public void dispatchStop() {
        host.s.h();
    }

    public void dispatchLowMemory() {
        host.s.d();
    }

    public void dispatchPauseAll() {
        host.s.o();
    }

    public void dispatchCreateOptionsMenu(Menu menu) {
        host.s.n(menu);
    }

    /**
     * Calls the same name n as dispatchCreateOptionsMenu and dispatchOptionsItemSelected; Java
     * picks the overload by argument type, here boolean.
     */
    public void dispatchMultiWindowMode(boolean b) {
        host.s.n(b);
    }

    /**
     * Calls n; dispatchOptionsItemSelectedMain takes the same MenuItem but calls z, so the two are
     * not interchangeable.
     */
    public boolean dispatchOptionsItemSelected(MenuItem item) {
        return host.s.n(item);
    }

    public void dispatchDestroyOptionsMenu() {
        host.s.f();
    }

    public void onHostInvalidate() {
        this.host.y();
    }

    public hc getLoaderManager() {
        return host.s.e();
    }

    public pt<String, if_> getLoaderMap() {
        return host.h();
    }

    public void onHostDetach() {
        host.q();
    }

    public void dispatchDestroyHost() {
        host.s.t();
    }

    public void dispatchReallyStop() {
        host.s.v();
    }

    public gl getFragmentManager() {
        return host.b();
    }

    public void dispatchConfigurationChanged(Configuration newConfig) {
         host.s.z(newConfig);
    }

    /**
     * Pairs a Parcelable, such as one returned by saveState, with an hc value in a single z call.
     */
    public void restoreState(Parcelable p, hc loaderNonConfig) {
        host.s.z(p, loaderNonConfig);
    }

    public void attachFragment(Fragment fragment) {
        // Passes the host twice, as two separate arguments, together with the fragment.
        host.s.z(host, host, fragment);
    }

    public void dumpState(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Goes to the host directly, not to its s member.
        host.n(prefix,fd,writer,args);
    }

    public void restoreLoaders(pt<String, if_> fragmentManagerImplLoaderManagers) {
        host.z(fragmentManagerImplLoaderManagers);
    }

    public void dispatchModeChange(boolean enabled) {
        host.s.z(enabled);
    }

    public boolean dispatchPrepareOptionsMenu(Menu menu) {
        return host.s.z(menu);
    }

    public boolean dispatchCreateOptionsMenuWith(Menu menu, MenuInflater inflater) {
        return host.s.z(menu,inflater);
    }

    /**
     * Calls z rather than the n used by dispatchOptionsItemSelected.
     */
    public boolean dispatchOptionsItemSelectedMain(MenuItem item) {
        return host.s.z(item);
    }

    public Fragment findFragment(String where) {
        return host.s.n(where);
    }

    public View onCreateView(View view, String name, Context context, AttributeSet attrs) {
        return host.s.onCreateView(view,name,context,attrs);
    }


}
