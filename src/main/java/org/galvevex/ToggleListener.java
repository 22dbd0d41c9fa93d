/*
 * Forwards the three panel flags (mode, fill and gradient) unchanged and in that order to the
 * owner's graffiti view.
 */
package org.galvevex;

class ToggleListener implements PanelChangeListener {
   final PhotoEditFragment owner;

   ToggleListener(PhotoEditFragment owner) {
      this.owner = owner;
   }

   public void onPanelChanged(boolean modeEnabled, boolean fillEnabled, boolean gradientEnabled) {
      this.owner.graffitiView.setPanelState(modeEnabled, fillEnabled, gradientEnabled);
   }
}
