package org.galvevex;

/**
 * What kind of stroke a drawn path is.
 */
public enum PathKind {
}
