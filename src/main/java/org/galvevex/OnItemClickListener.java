/*
 * Gets a row's click, with the adapter, the row's item and its position.
 */
package org.galvevex;

public interface OnItemClickListener<T> {
    void onItemClick(MenuView baseListAdapter, T obj, int pos);
}
