package org.galvevex;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bcorn.cermera.bctor.R;

import options.OptionListActivity;

/**
 * The option list's header confirm: returns the selected option under EXTRA_KEY and closes the
 * list with its exit transition.
 */
public class ResultClickListener implements View.OnClickListener {
    final OptionListActivity activity;

    public ResultClickListener(OptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(OptionListActivity.EXTRA_KEY, OptionAdapter.selectedIndex));
        activity.finish();
        activity.overridePendingTransition(R.anim.v, R.anim.w);
    }
}
