/*
 * Callback that tells a listener the item at a given position changed.
 */
package org.galvevex;

public interface DataChangeListener {
    void onItemChanged(int position);
}
