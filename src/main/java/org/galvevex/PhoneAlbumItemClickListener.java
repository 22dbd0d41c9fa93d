/*
 * Handles a tap on a photo in an album grid, chosen by the fragment's from mode. Limited mode
 * passes the path to the fragment's listener. Single mode either returns the path as the activity
 * result or opens the filter screen. Multi and edit modes open the filter screen with different
 * position values. A from value matching no mode does nothing.
 */
package org.galvevex;

import android.app.Activity;
import android.content.Intent;

import app.photopick.PhotoPickActivity;

import app.filter.FilterActivity;

class PhoneAlbumItemClickListener implements OnItemClickListener {
  final PhoneAlbumFragment fragment;

  PhoneAlbumItemClickListener(PhoneAlbumFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(MenuView parent, Object view, int position) {
    String fullPath = ((FileEntry) view).path;

    if (PhotoPickActivity.MODE_LIMITED.equals(fragment.from)) {
      // With no listener set, a limited-mode tap has no effect.
      if (fragment.listener != null) {

        fragment.listener.onText(fullPath);
      }

    } else if (PhotoPickActivity.MODE_SINGLE.equals(fragment.from)) {
      // Returning a result needs a PhotoPickActivity host in single mode; otherwise the tap opens
      // the filter screen instead.
      if (fragment.hostActivity != null && fragment.hostActivity.singleMode) {
        // 单选模式，回掉选择路径
        Intent intent = new Intent();
        intent.putExtra(StringConstants2.RESULT_PATH, fullPath);
        fragment.hostActivity.setResult(Activity.RESULT_OK, intent);
        fragment.hostActivity.finish();
        return;
      } else {

        // The picker is finished after the filter screen is started, so back does not return to
        // it.
        FilterActivity.start(fragment.getContext(), fullPath, PhotoSource.ABLUM);

        fragment.getActivity().finish();
      }

    } else if (PhotoPickActivity.MODE_MULTI.equals(fragment.from)) {
      // Multi and edit modes differ only in the position value passed to FilterActivity.
      FilterActivity.startWithPosition(fragment.getContext(), fullPath, PhotoSource.ABLUM, 33);
      fragment.getActivity().finish();

    } else if (PhotoPickActivity.MODE_EDIT.equals(fragment.from)) {

      FilterActivity.startWithPosition(fragment.getContext(), fullPath, PhotoSource.ABLUM, 44);

      fragment.getActivity().finish();
    }
  }
}
