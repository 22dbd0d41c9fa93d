package org.galvevex;

/**
 * Gets a row's long press; returning true consumes the press.
 */
interface OnItemLongClickListener<T> {
    boolean onItemLongClick(MenuView baseListAdapter, T obj, int pos);
}
