package org.galvevex;

/**
 * Told when the device is steady again, so focusing can start.
 */
public interface ReadyListener {
    void onReady();
}
