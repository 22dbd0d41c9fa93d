package org.galvevex;

/**
 * Receives the value of an AsyncChain.
 */
public interface ResultCallback2<T> {
    void onResult(T result);
}
