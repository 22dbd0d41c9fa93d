/*
 * Applies only the chosen text color to the editor's sticker view; the background type, shadow and
 * background colors are ignored.
 */
package org.galvevex;

class StickerColorListener implements ColorClickListener {
  final EditorFragment editor;

  StickerColorListener(EditorFragment editor) {
    this.editor = editor;
  }

  @Override
  public void onColorSelected(BackgroundType backgroundType, int textColor, int shadowColor, int bgColor) {
    editor.stickerView.setTextStickerColor(textColor);
  }
}
