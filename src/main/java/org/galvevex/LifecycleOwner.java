package org.galvevex;

/**
 * An owner that exposes a Lifecycle; ReportFragment feeds events only when that lifecycle is a
 * LifecycleRegistry.
 */
public interface LifecycleOwner {

    Lifecycle getLifecycle();
}
