package org.galvevex;

import android.app.Activity;
import android.content.Intent;

import options.OptionListActivity;

/**
 * An option picked in the option list becomes the list's result, under EXTRA_KEY.
 */
public class ResultSelectedListener implements SelectionListener {
    final OptionListActivity activity;

    public ResultSelectedListener(OptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int position) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(OptionListActivity.EXTRA_KEY, position));
    }
}
