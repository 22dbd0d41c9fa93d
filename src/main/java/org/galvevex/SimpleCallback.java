package org.galvevex;

/**
 * ui operate callback
 *
 *
 */
public interface SimpleCallback {

    /**
     * Called once the operation has completed.
     */
    void onDone();

}
