package org.galvevex;

/**
 * Receives the chosen font item and its position.
 */
public interface FontSelectListener {
    void onItemSelected(PageInfo item, int position);
}
