package org.galvevex;

import com.bcorn.cermera.bctor.R;

/**
 * Colour resources read by RatioTextView: c for an unselected label, k for the selected one.
 */
public final class ColorIds {
    public static final int c = R.color.c;
    public static final int k = R.color.k;
}
