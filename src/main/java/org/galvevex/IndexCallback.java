/*
 * Callback that receives a selected index, such as a collage piece's index.
 */
package org.galvevex;

public interface IndexCallback {
   void onIndexSelected(int index);
}
