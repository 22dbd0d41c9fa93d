/*
 * Reopens the text input popup when an existing text sticker is edited; every other item event is
 * ignored.
 */
package org.galvevex;

class TextStickerEditListener implements ItemStateListener {
    final PhotoEditFragment owner;
    TextStickerEditListener(PhotoEditFragment fragment) {
        this.owner = fragment;
    }

    public void onItemAdded(EditItem item) {
    }

    public void onItemDragged(EditItem item) {
    }

    public void onItemEdit(EditItem item) {
        if (item instanceof TextItem) {
            String text = ((TextItem) item).getText();
            // The popup is shown at the bottom, prefilled with the sticker's current text, before
            // the keyboard is raised.
            owner.stickerPanel.showAtBottom(false);
            owner.stickerPanel.setText(text);
            owner.stickerPanel.showKeyboard();
        }
    }

    public void onItemDeleted(EditItem item) {
    }

    public void onItemScaled(EditItem item) {
    }

    public void onItemSelected(EditItem item) {
    }
}
