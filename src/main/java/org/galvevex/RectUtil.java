package org.galvevex;

import android.graphics.Rect;

import java.util.List;

/**
 * Reads a poster piece's four values (left, top, right, bottom) as its rectangle.
 */
public class RectUtil {

    public static Rect toRect(List<Integer> items) {
        return new Rect(items.get(0), items.get(1), items.get(2), items.get(3));
    }
}
