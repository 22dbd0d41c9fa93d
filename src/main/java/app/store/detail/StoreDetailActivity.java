package app.store.detail;

import android.content.Context;

import app.sticker.detail.StickerDetailActivity;

/**
 * The detail of an item the store page recommends. The recommendations are sticker packs, so this
 * hands on to the pack's detail screen.
 */
public class StoreDetailActivity {

    public static void start(Context context, int type, int from) {
        StickerDetailActivity.start(context, type, from);
    }
}
