package org.galvevex;

/**
 * How a drawn path is painted.
 */
public enum PathMode {
}
