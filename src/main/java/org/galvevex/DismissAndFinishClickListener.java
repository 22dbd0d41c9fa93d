package org.galvevex;

import android.view.View;

import app.editor.crop.activity.ImageCropActivity;

/**
 * Leaves the crop screen without a result: closes the exit dialog and finishes.
 */
public class DismissAndFinishClickListener implements View.OnClickListener {
    final ImageCropActivity activity;

    public DismissAndFinishClickListener(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImageCropActivity.getDialog(activity).dismiss();
        activity.finish();
    }
}
