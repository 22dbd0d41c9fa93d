/*
 * Declares three no-argument, no-result action callbacks: reset, share and open.
 */
package org.galvevex;

public interface ActionHandler {
   void onReset();

   void onShare();

   void onOpen();
}
