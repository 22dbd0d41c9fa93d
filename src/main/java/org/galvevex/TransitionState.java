/*
 * Holds the animation and transition settings of one screen: animation resource ids, the running
 * animator, hidden and postponed flags, a host callback, transitions and element callbacks. The
 * transition and overlap fields are private and reached only through static getters and setters
 * that take the instance. Each setter returns the value it stored, so it can be used inside an
 * expression.
 */
package org.galvevex;

import android.animation.Animator;
import android.support.v4.app.Fragment;
import android.view.View;

public class TransitionState {
    public View view;
    public int nextAnim;
    public int exitAnim;
    public int popAnim;
    public int enterAnim;
    public Animator animator;
    public boolean isHidden;
    public boolean isPostponed;
    public ActionCallback stateHost;

    /**
     * Enter, exit and shared-element enter start as null. Return, reenter and shared-element
     * return start as Fragment.USE_DEFAULT_TRANSITION, the support library's marker for reusing
     * the paired forward transition. This lets "not set" differ from an explicit null.
     */
    private Object enterTransition = null;
    private Object returnTransition = Fragment.USE_DEFAULT_TRANSITION;
    private Object exitTransition = null;
    private Object reenterTransition = Fragment.USE_DEFAULT_TRANSITION;
    private Object sharedElementEnterTransition = null;
    private Object sharedElementReturnTransition = Fragment.USE_DEFAULT_TRANSITION;
    /**
     * Both overlap flags are Boolean objects that start null, so "unset" differs from false, and
     * readers must handle null.
     */
    private Boolean allowReturnOverlap;
    private Boolean allowEnterOverlap;
    /**
     * The element callbacks start null and are public, so they are set directly.
     */
    public ElementCallback exitCallback = null;
    public ElementCallback enterCallback = null;

    public static Object getSharedElementEnterTransition(TransitionState callback) {
        return callback.sharedElementEnterTransition;
    }

    public static Object setSharedElementEnterTransition(TransitionState callback, Object object) {
        callback.sharedElementEnterTransition = object;
        return object;
    }

    public static Boolean getAllowEnterOverlap(TransitionState callback) {
        return callback.allowEnterOverlap;
    }

    public static Object getExitTransition(TransitionState callback) {
        return callback.exitTransition;
    }

    public static Object setExitTransition(TransitionState callback, Object object) {
        callback.exitTransition = object;
        return object;
    }

    public static Boolean getAllowReturnOverlap(TransitionState callback) {
        return callback.allowReturnOverlap;
    }

    public static Object getSharedElementReturnTransition(TransitionState callback) {
        return callback.sharedElementReturnTransition;
    }

    public static Object setSharedElementReturnTransition(TransitionState callback, Object object) {
        callback.sharedElementReturnTransition = object;
        return object;
    }

    public static Boolean setAllowReturnOverlap(TransitionState callback, Boolean bool) {
        callback.allowReturnOverlap = bool;
        return bool;
    }

    public static Object getReturnTransition(TransitionState callback) {
        return callback.returnTransition;
    }

    public static Object setReturnTransition(TransitionState callback, Object object) {
        callback.returnTransition = object;
        return object;
    }

    public static Object getReenterTransition(TransitionState callback) {
        return callback.reenterTransition;
    }

    public static Object setReenterTransition(TransitionState callback, Object object) {
        callback.reenterTransition = object;
        return object;
    }

    public static Boolean setAllowEnterOverlap(TransitionState callback, Boolean bool) {
        callback.allowEnterOverlap = bool;
        return bool;
    }

    public static Object getEnterTransition(TransitionState callback) {
        return callback.enterTransition;
    }

    public static Object setEnterTransition(TransitionState callback, Object object) {
        callback.enterTransition = object;
        return object;
    }
}
