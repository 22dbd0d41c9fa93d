/*
 * Opens the poster detail screen for a tapped list entry, passing the entry's text and subtitle;
 * the clicked object must be text sticker data or the cast throws.
 */
package org.galvevex;

import app.poster.detail.PosterDetailActivity;

import app.poster.list.PosterListActivity;

public class ItemOpenListener implements OnItemClickListener {
    final PosterListActivity owner;

    public ItemOpenListener(PosterListActivity host) {
        owner = host;
    }

    @Override
    public void onItemClick(MenuView parent, Object view, int position) {
        TextStickerData item = (TextStickerData)view;
        PosterDetailActivity.start(owner, item.getText(), item.getSubtitle());
    }
}
