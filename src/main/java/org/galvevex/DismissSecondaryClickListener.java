package org.galvevex;

import android.view.View;

import app.editor.crop.activity.ImageCropActivity;

/**
 * Closes the ratio popup.
 */
public class DismissSecondaryClickListener implements View.OnClickListener {
    final ImageCropActivity activity;

    public DismissSecondaryClickListener(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImageCropActivity.getPopupWindow(activity).dismiss();
    }
}
