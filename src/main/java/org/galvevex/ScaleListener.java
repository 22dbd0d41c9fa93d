package org.galvevex;

import app.editor.crop.activity.ImageCropActivity;
import crop.view.CropImageView;

/**
 * Shows the photo's angle whenever it turns.
 */
public class ScaleListener implements CropImageView.TransformImageListener {
    final ImageCropActivity activity;

    public ScaleListener(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRotate(float angle) {
        ImageCropActivity.updateAngle(activity, angle);
    }
}
