/*
 * Holds, per EditMode ordinal, a case number from 1 to 5 for edit, filter, sticker, graffiti and
 * text; any other mode keeps the array's default of 0.
 */
package org.galvevex;

// Lookup table from edit mode ordinal to switch case index.
public class ModeSwitchMap {
    public static final int[] $SwitchMap$org$records$EditMode = new int[EditMode.values().length];

    static {
        try {
            // Each entry has its own try, so a NoSuchFieldError for one absent constant still
            // leaves the other entries filled.
            $SwitchMap$org$records$EditMode[EditMode.MODE_FUNCTION_EDIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$records$EditMode[EditMode.MODE_FUNCTION_FILTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$records$EditMode[EditMode.MODE_FUNCTION_STICKER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$records$EditMode[EditMode.MODE_FUNCTION_GRAFFITI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$records$EditMode[EditMode.MODE_FUNCTION_TEXT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
