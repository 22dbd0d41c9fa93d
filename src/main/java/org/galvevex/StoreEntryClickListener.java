/*
 * Routes a tap on one of the store page's entry icons by its index. 0 opens the poster list, 1 the
 * single-pick photo picker, 2 the sticker store, 3 the font list and 4 the color list. Each of
 * these cases also clears or sets an entry mark named by the index as a string. The chosen action
 * name is logged after the switch.
 */
package org.galvevex;


import app.color.ColorListActivity;

import app.photopick.PhotoPickActivity;

import app.poster.list.PosterListActivity;

import app.sticker.StickerStoreActivity;

import app.store.font.StoreFontListActivity;

class StoreEntryClickListener implements OnItemClickListener {
    final StorePageAdapter adapter;

    StoreEntryClickListener(StorePageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(MenuView parent, Object item, int index) {
        String action;
        action = null;
        switch (index) {
            case 0:
                StoreEntryMarks.clear("0");
                PosterListActivity.start(this.adapter.context);
                action = "store_poster";
                break;
            case 1:
                StoreEntryMarks.mark("1");
                PhotoPickActivity.startPhotoPickerForSource(this.adapter.context, PhotoPickActivity.MODE_SINGLE);
                break;
            case 2:
                StoreEntryMarks.clear("2");
                StickerStoreActivity.start(this.adapter.context, 12);
                action = "store_sticker";
                break;
            case 3:
                StoreEntryMarks.mark("3");
                StoreFontListActivity.start(this.adapter.context);
                action = "store_font";
                break;
            case 4:
                StoreEntryMarks.clear("4");
                ColorListActivity.start(this.adapter.context);
                action = "store_color";
                break;
            default:
                break;
        }
        // This runs for every index; index 1 and any index past 4 leave the action null.
        Analytics.getInstance().logAction(action, "");
    }
}
