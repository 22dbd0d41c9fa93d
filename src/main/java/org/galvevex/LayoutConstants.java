/*
 * Holds one int constant, layoutId, as a compile-time value other code can reference.
 */
package org.galvevex;

public final class LayoutConstants {
    public static final int layoutId = 2130903048;
}
