/*
 * Five download states, from not started through finished or failed.
 */
package org.galvevex;

public enum DownloadState {
    NO_START,
    STARTING,
    PAUSE,
    FINISH,
    FAILED
}
