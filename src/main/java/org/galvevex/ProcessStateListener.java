package org.galvevex;

/**
 * Told by a CircleProgressView when its progress reaches the end.
 */
public interface ProcessStateListener {
    void onStateChanged(int progress, ProcessStatus status);
}
