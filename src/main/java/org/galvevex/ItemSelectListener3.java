package org.galvevex;

class ItemSelectListener3 implements ColorClickListener {
   final PhotoEditFragment owner;

   ItemSelectListener3(PhotoEditFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onColorSelected(BackgroundType type, int primaryColor, int secondaryColor, int opacity) {
      this.owner.canvasView.setGraffitiColor(type, primaryColor, secondaryColor);
      this.owner.graffitiToolbar.dismissWindow();
   }
}
