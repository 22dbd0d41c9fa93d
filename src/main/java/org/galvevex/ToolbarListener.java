package org.galvevex;

class ToolbarListener implements PanelCallbacks {
   final PhotoEditFragment owner;

   ToolbarListener(PhotoEditFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onCancel() {
      this.owner.canvasView.cancelEdit();
   }

   @Override
   public void onReset() {
      this.owner.canvasView.resetEdit();
   }

   @Override
   public void onDismiss() {
      this.owner.filterPanel.open();
   }

   @Override
   public void onShow() {
      this.owner.canvasView.showEdit();
   }

   @Override
   public void onSelect() {
      this.owner.graffitiToolbar.open();
   }
}
