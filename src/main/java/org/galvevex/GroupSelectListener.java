/*
 * Callback that receives the sticker group the user selected.
 */
package org.galvevex;

public interface GroupSelectListener {

    void onGroupSelected(StickerGroup group);
}
