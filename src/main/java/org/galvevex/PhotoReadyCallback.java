package org.galvevex;

/**
 * No-argument action callback.
 */
public interface PhotoReadyCallback
{
    void onAction();
}
