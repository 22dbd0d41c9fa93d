package org.galvevex;

import app.settings.SettingActivity;

/**
 * Routes menu selections by the item's version, compared against tab ordinals.
 */
class CameraMenuClickListener implements AccountSelectListener {

  final EditorFragment editor;

  CameraMenuClickListener(EditorFragment editor) {
    this.editor = editor;
  }

  @Override
  public void onItemSelected(MenuView view, Account item, int position) {
    // Negative versions are ignored entirely.
    if (item.getVersion() >= 0) {
      if (item.getVersion() == TabType.STORE.ordinal() ||
              item.getVersion() == TabType.SEARCH.ordinal()) {
        // store and search tabs are ignored here
      } else if (item.getVersion() == TabType.SETTINGS.ordinal()) {
        // Settings opens with request code 9527, which its result handler must match.
        SettingActivity.startForResult(editor.getActivity(), 9527);
        return;
      } else {
        // The popup's stickers are replaced by the item's before it shows.
        editor.editorView.filterAdapter.setStickers(item);
        editor.editorView.filterAdapter.showWindow();
      }
    }

  }
}
