package org.galvevex;

import settings.SettingsLauncher;

class MenuClickListener2 implements ItemSelectListener2 {
   final PhotoEditFragment owner;

   MenuClickListener2(PhotoEditFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onItemSelected(MenuView holder, Account data, int position) {
      if (data.getVersion() >= 0 && data.getVersion() != TabType.STORE.ordinal() && data.getVersion() != TabType.SEARCH.ordinal()) {
         if (data.getVersion() == TabType.SETTINGS.ordinal()) {
            // 9527 is the request code that comes back in onActivityResult for the settings
            // screen.
            SettingsLauncher.start(owner.getActivity(), 9527);
         } else {
            // The old selection is cleared first so only the chosen item stays selected.
            owner.sketchPanel.clearSelection();
            owner.sketchPanel.showItem(data);
         }
      }
   }
}
