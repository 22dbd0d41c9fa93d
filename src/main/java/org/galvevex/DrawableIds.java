/*
 * Four fixed int constants; callers inline these compile-time values, so any change needs
 * recompiling.
 */
package org.galvevex;

public final class DrawableIds {
    public static final int DRAWABLE_i = 2130838186;
    public static final int DRAWABLE_n = 2130838185;
    public static final int DRAWABLE_s = 2130838198;
    public static final int DRAWABLE_z = 2130838184;
}
