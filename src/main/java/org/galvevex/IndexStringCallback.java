/*
 * Callback delivering an int index together with a string value.
 */
package org.galvevex;

public interface IndexStringCallback {

    void onIndexString(int index, String value);
}
