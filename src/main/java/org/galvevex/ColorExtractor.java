package org.galvevex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * The average colour of a drawable.
 */
public class ColorExtractor {

    public static int extractColor(Drawable drawable) {
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(pixel);
        drawable.setBounds(0, 0, 1, 1);
        drawable.draw(canvas);
        return pixel.getPixel(0, 0);
    }
}
