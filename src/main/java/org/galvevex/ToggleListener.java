package org.galvevex;

class ToggleListener implements PanelChangeListener {
   final PhotoEditFragment owner;

   ToggleListener(PhotoEditFragment owner) {
      this.owner = owner;
   }

   public void onToggleChanged(boolean modeEnabled, boolean fillEnabled, boolean gradientEnabled) {
      this.owner.graffitiView.setToggleStates(modeEnabled, fillEnabled, gradientEnabled);
   }
}
