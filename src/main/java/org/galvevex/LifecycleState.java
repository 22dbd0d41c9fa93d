package org.galvevex;

/**
 * Lifecycle states in ascending order. isAtLeast compares by declaration order, so DESTROYED ranks
 * lowest and STARTED.isAtLeast(CREATED) is true.
 */
public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    public boolean isAtLeast(LifecycleState state) {
        return compareTo(state) >= 0;
    }
}
