package org.galvevex;

/**
 * Callback receiving a new position; PageClickListener passes the poster layout's selected index.
 */
public interface IndexListener {
    void onIndexChanged(int position);
}
