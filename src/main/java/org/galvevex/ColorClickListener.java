/*
 * Callback that receives a chosen color with its background type, alpha and index.
 */
package org.galvevex;

public interface ColorClickListener {
    void onColorSelected(BackgroundType type, int color, int alpha, int index);
}
