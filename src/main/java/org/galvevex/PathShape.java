package org.galvevex;

/**
 * A drawn path shape; RotatedPath is one.
 */
public interface PathShape {
}
