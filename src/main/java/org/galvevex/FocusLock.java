package org.galvevex;

/**
 * Whether the camera's focus is held: during a capture and on the front camera.
 */
public class FocusLock {
    private boolean locked;

    public void reset() {
        locked = false;
    }

    public void lock() {
        locked = true;
    }

    public void unlock() {
        locked = false;
    }
}
