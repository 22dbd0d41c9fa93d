/*
 * Single-method callback interface handing one Drawable to its implementer.
 */
package org.galvevex;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
   void onDrawable(Drawable drawable);
}
