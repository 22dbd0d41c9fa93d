/*
 * Opens the single-photo picker for a template slot of StickerPickerFragment.
 */
package org.galvevex;

import android.content.Intent;

import app.photopick.PhotoPickActivity;

class TemplatePhotoPickListener implements IndexListener {
    final StickerPickerFragment owner;

    TemplatePhotoPickListener(StickerPickerFragment fragment) {
        this.owner = fragment;
    }

    public void onIndexChanged(int index) {
        // pendingIndex remembers the slot for the pick result, and the same index is the request
        // code.
        owner.pendingIndex = index;
        Intent intent = new Intent(owner.getContext(), PhotoPickActivity.class);
        intent.putExtra(StringConstants2.KEY_MODE, PhotoPickActivity.MODE_SINGLE);
        intent.putExtra(StringConstants2.KEY_SINGLE, true);
        owner.getActivity().startActivityForResult(intent, index);
    }
}
