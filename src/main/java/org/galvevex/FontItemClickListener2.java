package org.galvevex;

/**
 * Receives the chosen font item and its position.
 */
public interface FontItemClickListener2 {
    void onItemSelected(PageInfo item, int position);
}
