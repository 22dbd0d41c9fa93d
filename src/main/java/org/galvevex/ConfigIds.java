/*
 * Two fixed int constants; being compile-time constants, they are inlined into callers.
 */
package org.galvevex;

public final class ConfigIds {
   public static final int overlayView = 2131755942;
   public static final int cropImageView = 2131755941;
}
