/*
 * Callback that binds an item summary to the row at a position.
 */
package org.galvevex;

public interface StickerBindListener {
    void bind(ItemSummary newActivity, int position);
}
