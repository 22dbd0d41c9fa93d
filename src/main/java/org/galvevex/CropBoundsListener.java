package org.galvevex;

import crop.view.CropImageView;
import ui.crop.CropLayout;

/**
 * The photo asks for a frame ratio; the overlay redraws its frame to it.
 */
public class CropBoundsListener implements CropImageView.CropBoundsChangeListener {
    final CropLayout layout;

    public CropBoundsListener(CropLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onCropAspectRatioChanged(float ratio) {
        CropLayout.overlayViewOf(layout).setTargetAspectRatio(ratio);
    }
}
