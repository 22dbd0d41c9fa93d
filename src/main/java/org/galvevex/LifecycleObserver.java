package org.galvevex;

/**
 * Callback that ObserverWithState invokes once for each lifecycle step an owner takes.
 */
public interface LifecycleObserver {
    void onStateChanged(LifecycleOwner owner, LifecycleEvent event);
}
