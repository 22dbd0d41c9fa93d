package org.galvevex;

/**
 * Told about a sticker's state by the sticker view: added, selected by a touch, tapped again to
 * edit, deleted with its delete handle, dragged, and scaled or turned.
 */
public interface ItemStateListener {
    void onItemAdded(EditItem item);

    void onItemSelected(EditItem item);

    void onItemEdit(EditItem item);

    void onItemDeleted(EditItem item);

    void onItemDragged(EditItem item);

    void onItemScaled(EditItem item);
}
