/*
 * Handles a tap on an album cell. It serializes the tapped ImageFolder to JSON and asks the
 * hosting PhotoPickActivity to show that album's fragment, passing the grid's from value. It then
 * updates the title and the arrow. The host must be a PhotoPickActivity, or the cast fails with
 * ClassCastException.
 */
package org.galvevex;

import android.os.Bundle;

import app.photopick.PhotoPickActivity;

class AlbumItemClickListener implements OnItemClickListener {
  final AlbumGridFragment fragment;

  AlbumItemClickListener(AlbumGridFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(MenuView parent, Object view, int position) {
    ImageFolder album = (ImageFolder) view;
    PhotoPickActivity activity = (PhotoPickActivity) fragment.getActivity();
    Bundle bundle = new Bundle();
    bundle.putString(AlbumGridFragment.fromKey, JsonParser.toJson(album));
    // The album name is the fragment identifier, and the from value is carried over so the next
    // screen keeps the same pick mode.
    activity.showFragment(album.getName(), fragment.from, bundle);
    activity.setCategoryTitle(album.getName().toUpperCase());
    activity.rotateArrow(180, 0);
  }
}
