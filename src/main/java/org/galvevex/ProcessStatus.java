package org.galvevex;

/**
 * State that a progress view reports with its progress.
 */
public enum ProcessStatus {
    INPROCESS
}
