package org.galvevex;

import android.graphics.RectF;

import overlay.CropOverlayView;
import ui.crop.CropLayout;

/**
 * The overlay's frame moved; the photo takes it as its crop frame.
 */
public class OverlayViewListener implements CropOverlayView.OverlayViewChangeListener {
    final CropLayout layout;

    public OverlayViewListener(CropLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onCropRectUpdated(RectF cropRect) {
        CropLayout.cropImageViewOf(layout).setCropRect(cropRect);
    }
}
