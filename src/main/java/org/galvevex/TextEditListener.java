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
  public void onItemRemoved(EditItem from) {

  }

  @Override
  public void onItemEdit(EditItem to) {
    // Only text items open the text panel; other item kinds are ignored on edit.
    if (to instanceof TextItem) {
      String text = ((TextItem) to).getText();
      // Selection is cleared before the item's current text is loaded and the panel shown.
      editor.textPanel.setSelected(false);
      editor.textPanel.setText(text);
      editor.textPanel.show();
    }


  }

  @Override
  public void onItemMoved(EditItem from) {

  }

  @Override
  public void onItemSelected(EditItem first) {

  }

  @Override
  public void onItemUnselected(EditItem selectFont) {

  }
}
