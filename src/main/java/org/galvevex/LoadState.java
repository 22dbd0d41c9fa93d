/*
 * Four display states: loading, empty, content and error.
 */
package org.galvevex;

/**
 * state sync
 *
 */
public enum LoadState {
    LOADING,
    EMPTY,
    CONTENT,
    ERROR;
}
