/*
 * Tracks device orientation for the editor, snapped to 0, 90, 180 or 270 degrees.
 */
package org.galvevex;

import android.content.Context;
import android.view.OrientationEventListener;

class OrientationTracker extends OrientationEventListener {
  final EditorFragment editor;

  public OrientationTracker(EditorFragment editor, Context context, int rate) {
    super(context, rate);
    this.editor = editor;
  }

  int orientation = 0;

  @Override
  public void onOrientationChanged(int i) {
    // ORIENTATION_UNKNOWN, reported when the device lies flat, leaves the previous value in place.
    if (i != ORIENTATION_UNKNOWN) {

      // round to the nearest multiple of 90 degrees
      int k = ((i + 45) / 90 * 90) % 360;

      // Example: a reading of 314 gives 359/90=3, so 270; a reading of 316 gives 361/90=4, so 360,
      // and % 360 gives 0.
      if (k != orientation) {
        orientation = k;

      }
    }
  }

  public int getOrientation() {
    return orientation;
  }
}
