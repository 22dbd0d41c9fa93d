/*
 * Seven fixed int constants; as compile-time constants they are copied into calling code, so
 * changing one means recompiling its users.
 */
package org.galvevex;

public final class StringIds {
   public static final int STRING_c = 2131624208;
   public static final int STRING_g = 2131624212;
   public static final int STRING_i = 2131624204;
   public static final int STRING_k = 2131624209;
   public static final int STRING_n = 2131624202;
   public static final int STRING_s = 2131624207;
   public static final int STRING_z = 2131624200;
}
