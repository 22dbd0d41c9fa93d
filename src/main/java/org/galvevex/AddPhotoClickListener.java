package org.galvevex;

import android.os.Bundle;
import android.view.View;

import app.photopick.PhotoPickActivity;

/**
 * The title bar toggles between the album list and the photos of the current album.
 */
public class AddPhotoClickListener implements View.OnClickListener {
    final PhotoPickActivity activity;

    public AddPhotoClickListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PhotoPickActivity.getCurrentFragment(activity) instanceof AlbumGridFragment) {
            for (Object item : PhotoPickActivity.getPhotoItems(activity)) {
                ImageFolder folder = (ImageFolder) item;
                if (PhotoPickActivity.getCurrentCategory(activity).equalsIgnoreCase(folder.getName())) {
                    Bundle bundle = new Bundle();
                    bundle.putString(AlbumGridFragment.fromKey, JsonParser.toJson(folder));
                    activity.showFragment(folder.getName(), PhotoPickActivity.getSourceType(activity), bundle);
                    activity.rotateArrow(180, 0);
                    return;
                }
            }
        } else {
            activity.showFragment(PhotoPickActivity.FRAGMENT_TAG_MAIN, PhotoPickActivity.getSourceType(activity), null);
            activity.rotateArrow(0, 180);
        }
    }
}
