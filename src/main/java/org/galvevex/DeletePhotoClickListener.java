package org.galvevex;

import android.view.View;

import app.photopick.PhotoPickActivity;

/**
 * Takes one photo out of the picker's selection and its thumbnail out of the strip.
 */
public class DeletePhotoClickListener implements View.OnClickListener {
    final PhotoPickActivity activity;
    final ImageItemView itemView;
    final String path;

    public DeletePhotoClickListener(PhotoPickActivity activity, ImageItemView itemView, String path) {
        this.activity = activity;
        this.itemView = itemView;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        PhotoPickActivity.getPhotoContainer(activity).removeView(itemView);
        PhotoPickActivity.getSelectedPaths(activity).remove(path);
        PhotoPickActivity.getCountText(activity).setText(String.valueOf(PhotoPickActivity.getSelectedPaths(activity).size()));
        if (PhotoPickActivity.getSelectionListener(activity) != null) {
            PhotoPickActivity.getSelectionListener(activity).onSelectionChanged(activity.getSelectedPhotos());
        }
        PhotoPickActivity.refreshDoneButton(activity);
    }
}
