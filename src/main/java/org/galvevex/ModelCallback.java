/*
 * Single-method callback that delivers one TextStickerData to its implementer.
 */
package org.galvevex;

public interface ModelCallback {
   void onModel(TextStickerData data);
}
