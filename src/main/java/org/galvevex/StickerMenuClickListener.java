package org.galvevex;

import app.settings.SettingActivity;

class StickerMenuClickListener implements AccountSelectListener {
   final PhotoEditFragment owner;

   StickerMenuClickListener(PhotoEditFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onItemSelected(MenuView holder, Account data, int position) {
      if (data.getVersion() >= 0 && data.getVersion() != TabType.STORE.ordinal() && data.getVersion() != TabType.SEARCH.ordinal()) {
         if (data.getVersion() == TabType.SETTINGS.ordinal()) {
            // 9527 is the request code that comes back in onActivityResult for the settings
            // screen.
            SettingActivity.startForResult(owner.getActivity(), 9527);
         } else {
            // The popup's stickers are replaced by the chosen item's before it shows.
            owner.sketchPanel.setStickers(data);
            owner.sketchPanel.showWindow();
         }
      }
   }
}
