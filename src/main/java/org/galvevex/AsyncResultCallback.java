package org.galvevex;

/**
 * Receives the value of an AsyncChain.
 */
public interface AsyncResultCallback<T> {
    void onResult(T result);
}
