package org.galvevex;

import android.view.View;

import app.poster.detail.PosterDetailActivity;

/**
 * Handles taps in the poster picker. Index 0 opens the poster store, and any other index swaps the
 * displayed poster.
 */
class PosterTemplateClickListener implements OnItemClickListener<ContentInfo> {
    final StickerPickerFragment owner;

    PosterTemplateClickListener(StickerPickerFragment fragment) {
        this.owner = fragment;
    }

    public void onItemClick(MenuView parent, ContentInfo v, int index) {
        // Slot 0 is the store entry, not a poster, so it never becomes currentPosition.
        if(index == 0) {
            Analytics.getInstance().logEvent("collage_poster_store", "");
            PosterDetailActivity.startWithPhotos(owner.getContext(), owner.photoPaths);
        } else if(index != owner.currentPosition) {
            // The old selection is disabled before the new one is enabled, so only one item is
            // shown as selected after the refresh.
            ContentInfo previous = owner.adapter.getItem(owner.currentPosition);
            if (previous != null) {
                previous.setEnabled(false);
            }

            if (owner.currentPosition != index) {
                // clear the poster view before showing the newly selected poster
                while (true) {
                    // The poster is set only once posterView has no children left, so old stickers
                    // are never stacked under the new poster.
                    if (owner.posterView.getChildCount() <= 0) {
                        BoardState source = v.getSource();
                        owner.posterView.setData(source, StickerPickerFragment.computeScale(owner, source), owner.photoPaths);
                        v.setEnabled(true);
                        // Recorded after setPoster, so a tap on the same index is ignored until a
                        // different one is chosen.
                        owner.currentPosition = index;
                        owner.adapter.notifyDataSetChanged();
                        break;
                    }

                    View child = owner.posterView.getChildAt(0);
                    owner.posterView.removeView(child);
                }
            }
        }

    }
}
