package org.galvevex;

import android.graphics.Point;

public class AdUtils {

    /**
     * Reads a size written as "WIDTHxHEIGHT", for example "320x50". Returns null for null or any
     * other text.
     */
    public static Point parseSize(String size) {
        if (size == null) {
            return null;
        }
        String[] parts = size.trim().toLowerCase().split("x");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new Point(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
