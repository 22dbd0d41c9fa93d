/*
 * Second ordinal table with its own numbering: filter 1, sticker 2, text 3, graffiti 4, edit 5,
 * noedit 6, so a mode maps to a different number here than in ModeSwitchMap. Any mode not listed
 * keeps 0.
 */
package org.galvevex;

// Lookup table from edit mode ordinal to switch case index.
public class ModeSwitchMap2 {
    /**
     * Sized from values() when the class loads, so every ordinal falls within the array.
     */
    public static final int[] $SwitchMap$org$records$EditMode = new int[EditMode.values().length];

    static {
        try {
            $SwitchMap$org$records$EditMode[EditMode.MODE_FUNCTION_FILTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$records$EditMode[EditMode.MODE_FUNCTION_STICKER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$records$EditMode[EditMode.MODE_FUNCTION_TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$records$EditMode[EditMode.MODE_FUNCTION_GRAFFITI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$records$EditMode[EditMode.MODE_FUNCTION_EDIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$records$EditMode[EditMode.MODE_FUNCTION_NOEDIT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
