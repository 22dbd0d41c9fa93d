package org.galvevex;

/**
 * Events sent to observers; ON_ANY has no target state, so LifecycleRegistry rejects it.
 */
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY
}
