/*
 * Callback contract with two no-argument hooks, onPrimary and onSecondary, left to the
 * implementer.
 */
package org.galvevex;

public interface ActionCallback {
    void onPrimary();

    void onSecondary();
}
