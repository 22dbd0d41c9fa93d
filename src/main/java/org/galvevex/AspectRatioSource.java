package org.galvevex;

/**
 * An aspect ratio as RatioTextView shows it: custom text, or width and height.
 */
public interface AspectRatioSource {
    String getCustomText();

    float getRatioWidth();

    float getRatioHeight();
}
