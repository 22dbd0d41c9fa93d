package org.galvevex;

/**
 * Told about a sticker's state. The editor's, the camera page's and the old fragment's listeners
 * name their methods differently; each overrides the ones it handles.
 */
public interface ItemStateListener {
    default void onItemAdded(EditItem item) {
    }

    default void onItemSelected(EditItem item) {
    }

    default void onItemEdit(EditItem item) {
    }

    default void onItemDeleted(EditItem item) {
    }

    default void onItemDragged(EditItem item) {
    }

    default void onItemScaled(EditItem item) {
    }

    default void onItemRemoved(EditItem item) {
    }

    default void onItemMoved(EditItem item) {
    }

    default void onItemUnselected(EditItem item) {
    }
}
