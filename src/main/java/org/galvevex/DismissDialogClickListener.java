package org.galvevex;

import android.view.View;

import app.editor.crop.activity.ImageCropActivity;

/**
 * Stays on the crop screen: closes its exit dialog.
 */
public class DismissDialogClickListener implements View.OnClickListener {
    final ImageCropActivity activity;

    public DismissDialogClickListener(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImageCropActivity.getDialog(activity).dismiss();
    }
}
