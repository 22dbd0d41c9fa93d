/*
 * Forwards picker selection changes to PhoneAlbumFragment.refreshSelection, so its check marks are
 * redrawn from the new list.
 */
package org.galvevex;

import java.util.List;

class AlbumListListener implements PhotoSelectionListener {
  final PhoneAlbumFragment fragment;

  AlbumListListener(PhoneAlbumFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSelectionChanged(List<String> selected) {
    fragment.refreshSelection(selected);
  }
}
