package org.galvevex;

import com.bcorn.cermera.bctor.R;

/**
 * Dimension resources read by RatioTextView: g sizes the dot under the selected label.
 */
public final class DimenIds {
    public static final int g = R.dimen.g;
}
