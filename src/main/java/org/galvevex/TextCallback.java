/*
 * Single-method callback that passes one String to its implementer.
 */
package org.galvevex;

public interface TextCallback {
   void onText(String text);
}
