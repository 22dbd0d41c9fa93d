/*
 * Opens the font detail screen for a tapped store entry, passing the entry's type and the store
 * list's request index; the clicked object must be text sticker data.
 */
package org.galvevex;

import app.store.font.StoreFontListActivity;

import app.font.detail.FontDetailActivity;

public class ItemSelectListener implements OnItemClickListener {
    final StoreFontListActivity owner;

    public ItemSelectListener(StoreFontListActivity host) {
        owner = host;
    }

    @Override
    public void onItemClick(MenuView parent, Object view, int position) {
        TextStickerData item = (TextStickerData)view;
        FontDetailActivity.launch(owner, item.getType(), StoreFontListActivity.getRequestIndex(owner));
    }
}
