package org.galvevex;

/**
 * this is cell click listener interface
 *
 */
public interface CellClickListener {

    /**
     * Receives the clicked view, its bound data and its adapter position.
     */
    void onItemClick(MenuView view, Object data, int position);
}
