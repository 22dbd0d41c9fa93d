package org.galvevex;

/**
 * Told after the camera view opened a camera; the flag is true for the front camera.
 */
public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
