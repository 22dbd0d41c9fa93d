/*
 * Holds one fixed int constant, inlined by callers at compile time.
 */
package org.galvevex;

public final class LayoutIds2 {
   public static final int cropLayout = 2130968820;
}
