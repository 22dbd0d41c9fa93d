/*
 * If a canvas view exists, a selected path shows the bottom bar, is added as a sticker and closes
 * the sketch panel; otherwise nothing happens.
 */
package org.galvevex;

class TextChangeListener implements PathListener {
   final PhotoEditFragment owner;

   TextChangeListener(PhotoEditFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onPathSelected(String path) {
      if (owner.canvasView != null) {
         owner.showBottomBar();
         owner.canvasView.addStickerFromPath(path);
         owner.sketchPanel.dismissWindow();
      }
   }
}
