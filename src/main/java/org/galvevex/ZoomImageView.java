package org.galvevex;

import android.content.Context;
import android.widget.ImageView;

/**
 * The photo under the stickers and drawing; the editor turns its own zoom off.
 */
public class ZoomImageView extends ImageView {
    private boolean zoomable = true;

    public ZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }
}
