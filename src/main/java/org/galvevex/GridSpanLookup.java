/*
 * Gives the first grid position a span size of 4 and every other position a span size of 1.
 */
package org.galvevex;

import app.sticker.detail.StickerDetailActivity;

public class GridSpanLookup extends SpanLookup {
    private final StickerDetailActivity activity;
    public GridSpanLookup(StickerDetailActivity activity) { this.activity = activity; }
    @Override
    public int getSpanSize(int position) { return position == 0 ? 4 : 1; }
}
