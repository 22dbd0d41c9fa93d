package org.galvevex;

class EditorActionHandler implements ActionHandler {
   final PhotoEditFragment owner;

   EditorActionHandler(PhotoEditFragment owner) {
      this.owner = owner;
   }

   public void onReset() {
      this.owner.showBottomBar();
      // Resets by applying empty text with the flag set to true.
      this.owner.canvasView.applyText( "", true);
   }

   public void onShare() {
      this.owner.textToolbar.open();
   }

   public void onOpen() {
      this.owner.textStickerPanel.open();
   }
}
