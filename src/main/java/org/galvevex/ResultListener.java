package org.galvevex;

/**
 * Told whether opening the camera succeeded; the message says why it failed, null on success.
 */
public interface ResultListener {
    void onResult(boolean success, String errorMsg);
}
