/*
 * Two background kinds: a flat color or a bitmap.
 */
package org.galvevex;

public enum  BackgroundType {
    COLOR,
    BITMAP;

    private BackgroundType() {
    }
}
