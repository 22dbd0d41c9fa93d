/*
 * Opens the single-photo picker for a collage slot the user asked to replace.
 */
package org.galvevex;

import android.content.Intent;

import app.photopick.PhotoPickActivity;

class CollagePhotoPickListener implements IndexCallback {
    final CollageFragment owner;

    CollagePhotoPickListener(CollageFragment fragment) {
        this.owner = fragment;
    }

    public void onIndexSelected(int index) {
        // Stored so CollageFragment.onActivityResult knows which slot to fill; the slot also
        // serves as the request code.
        owner.replaceIndex = index;
        Intent intent = new Intent(owner.getContext(), PhotoPickActivity.class);
        intent.putExtra(StringConstants2.KEY_MODE, PhotoPickActivity.MODE_SINGLE);
        intent.putExtra(StringConstants2.KEY_SINGLE, true);
        owner.getActivity().startActivityForResult(intent, owner.replaceIndex);
    }
}
