package org.galvevex;

/**
 * Reacts only to edit events; every other item state change is a no-op.
 */
class TextEditListener implements ItemStateListener {
  final EditorFragment editor;

  TextEditListener(EditorFragment editor) {
    this.editor = editor;
  }

  @Override
  public void onItemAdded(EditItem from) {

  }

  @Override
  public void onItemDeleted(EditItem from) {

  }

  @Override
  public void onItemEdit(EditItem to) {
    // Only text items open the text panel; other item kinds are ignored on edit.
    if (to instanceof TextItem) {
      String text = ((TextItem) to).getText();
      // The panel opens to change this item's text, then the item's current text is loaded.
      editor.textPanel.showAtBottom(false);
      editor.textPanel.setText(text);
    }


  }

  @Override
  public void onItemDragged(EditItem from) {

  }

  @Override
  public void onItemSelected(EditItem first) {

  }

  @Override
  public void onItemScaled(EditItem selectFont) {

  }
}
