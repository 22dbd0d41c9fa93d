/*
 * Four no-argument callbacks named for start, resume, pause and stop.
 */
package org.galvevex;

public interface LifecycleListener {
   void onStart();

   void onResume();

   void onPause();

   void onStop();
}
