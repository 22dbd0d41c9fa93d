/*
 * Callback that receives the sticker path chosen in StickerPopup.
 */
package org.galvevex;

public interface PathListener {
    void onPathSelected(String path);
}
