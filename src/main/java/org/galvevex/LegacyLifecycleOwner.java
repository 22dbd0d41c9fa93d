package org.galvevex;

/**
 * A lifecycle owner that exposes its registry directly; ReportFragment prefers this route over
 * getLifecycle.
 */
@Deprecated
public interface LegacyLifecycleOwner extends LifecycleOwner {

    LifecycleRegistry getRegistry();
}
