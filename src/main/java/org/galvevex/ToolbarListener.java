/*
 * Ties panel events to PhotoEditFragment: cancel undoes graffiti, reset clears it, show saves it,
 * dismiss shows the filter panel and select opens the graffiti toolbar.
 */
package org.galvevex;

class ToolbarListener implements PanelCallbacks {
   final PhotoEditFragment owner;

   ToolbarListener(PhotoEditFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onCancel() {
      this.owner.canvasView.undoGraffiti();
   }

   @Override
   public void onReset() {
      this.owner.canvasView.clearGraffiti();
   }

   @Override
   public void onDismiss() {
      this.owner.filterPanel.showWindow();
   }

   @Override
   public void onShow() {
      this.owner.canvasView.saveGraffiti();
   }

   @Override
   public void onSelect() {
      this.owner.graffitiToolbar.showWindow();
   }
}
