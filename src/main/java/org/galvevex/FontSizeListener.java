/*
 * Binding a non-null item sets the canvas font size to its count and dismisses the filter panel; a
 * null item does nothing.
 */
package org.galvevex;

class FontSizeListener implements StickerBindListener {
   final PhotoEditFragment owner;

   FontSizeListener(PhotoEditFragment owner) {
      this.owner = owner;
   }

   public void bind(ItemSummary item, int index) {
      if (item != null) {
         this.owner.canvasView.setGraffitiFontSize(item.getCount());
         this.owner.filterPanel.dismissWindow();
      }
   }
}
