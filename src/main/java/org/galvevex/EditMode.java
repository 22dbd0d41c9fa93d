/*
 * Edit modes passed to mode callbacks and to the color picker popup.
 */
package org.galvevex;

public enum EditMode {

    MODE_FUNCTION_FILTER,

    MODE_FUNCTION_STICKER,

    MODE_FUNCTION_GRAFFITI,

    MODE_FUNCTION_TEXT,

    MODE_FUNCTION_EDIT,

    MODE_FUNCTION_NOEDIT

}
