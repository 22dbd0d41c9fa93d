/*
 * Applies the typeface chosen in a font list to the editor's text sticker.
 */
package org.galvevex;

class TypefaceListener implements FontSelectListener {
  final EditorFragment editor;

  TypefaceListener(EditorFragment editor) {
    this.editor = editor;
  }

  @Override
  public void onItemSelected(PageInfo pageInfo, int position) {
    // The style window closes even when no page info was given; the typeface changes only when one
    // was.
    editor.stylePanel.dismissWindow();

    if (pageInfo != null) {
      editor.stickerView.setTextStickerTypeface(pageInfo.getSummary());

    }
  }
}
