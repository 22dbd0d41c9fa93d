package org.galvevex;

class GraffitiToolbarColorListener implements ColorClickListener {
   final PhotoEditFragment owner;

   GraffitiToolbarColorListener(PhotoEditFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onColorSelected(BackgroundType type, int primaryColor, int secondaryColor, int opacity) {
      this.owner.canvasView.setGraffitiColor(type, primaryColor, secondaryColor);
      this.owner.graffitiToolbar.dismissWindow();
   }
}
