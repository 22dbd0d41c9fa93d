package org.galvevex;

import android.content.Intent;
import android.view.View;

import com.bcorn.cermera.bctor.R;

import java.util.ArrayList;

import app.photopick.PhotoPickActivity;

/**
 * Done hands the chosen paths and the picker's extra number (the poster type) to the multi-photo
 * screen under the keys that SelectionActivity.startSelection(activity, paths, type) uses, and
 * closes the picker. The screen is named by its class name, so the picker builds without it.
 * Where the caller set a limit (a poster's photo count), Done goes on only once it is reached.
 */
public class DoneClickListener implements View.OnClickListener {
    public static final String SELECTION_SCREEN = "selection.multi.pick.SelectionActivity";
    public static final String EXTRA_PATHS = "paths";
    public static final String EXTRA_TYPE = "type";

    final PhotoPickActivity activity;

    public DoneClickListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> paths = PhotoPickActivity.getSelectedPaths(activity);
        int limit = PhotoPickActivity.getRequestedLimit(activity);
        if (limit != -1 && paths.size() < limit) {
            ToastUtil.show(activity, activity.getString(R.string.picker_needs, String.valueOf(limit)));
            return;
        }
        if (paths.isEmpty()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, SELECTION_SCREEN);
        intent.putStringArrayListExtra(EXTRA_PATHS, paths);
        intent.putExtra(EXTRA_TYPE, PhotoPickActivity.getExtraNumber(activity));
        activity.startActivity(intent);
        activity.finish();
    }
}
