/*
 * Eight fixed int constants; compile-time values like these are inlined into callers, so a changed
 * value takes effect only after those callers are recompiled.
 */
package org.galvevex;

public final class ViewIds2 {
   public static final int VIEW_c = 2131362163;
   public static final int VIEW_g = 2131362170;
   public static final int VIEW_i = 2131362159;
   public static final int VIEW_j = 2131362173;
   public static final int VIEW_k = 2131362166;
   public static final int VIEW_n = 2131362158;
   public static final int VIEW_s = 2131362160;
   public static final int VIEW_z = 2131362156;
}
