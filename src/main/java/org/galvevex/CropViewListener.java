package org.galvevex;

import app.editor.crop.activity.ImageCropActivity;
import widget.rotate.wheel.view.RotateWheelView;

/**
 * The rotate wheel turns the photo by the degrees it was dragged.
 */
public class CropViewListener implements RotateWheelView.ScrollingListener {
    final ImageCropActivity activity;

    public CropViewListener(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(float delta) {
        ImageCropActivity.getCropView(activity).rotateBy(delta);
    }
}
