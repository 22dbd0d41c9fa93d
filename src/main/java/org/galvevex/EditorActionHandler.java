/*
 * Routes actions to PhotoEditFragment: reset shows the bottom bar and sets empty sticker text;
 * share opens the text toolbar; open opens the sticker panel.
 */
package org.galvevex;

class EditorActionHandler implements ActionHandler {
   final PhotoEditFragment owner;

   EditorActionHandler(PhotoEditFragment owner) {
      this.owner = owner;
   }

   public void onReset() {
      this.owner.showBottomBar();
      this.owner.canvasView.setStickerText( "", true);
   }

   public void onShare() {
      this.owner.textToolbar.showWindow();
   }

   public void onOpen() {
      this.owner.textStickerPanel.showWindow();
   }
}
