/*
 * Callbacks for three row actions: edit, move to top and delete.
 */
package org.galvevex;

interface ItemActionListener {
    void onEdit();

    void onMoveToTop();

    void onDelete();
}
