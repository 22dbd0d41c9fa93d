package org.galvevex;

/**
 * Reports a selected Account along with the adapter it came from.
 */
public interface AccountSelectListener {
    void onItemSelected(MenuView adapter, Account tag, int position);
}
