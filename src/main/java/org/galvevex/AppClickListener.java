/*
 * Click handler for one app row: on click it reads the adapter's listener at that moment and
 * passes it this row's ResolveInfo.
 */
package org.galvevex;

import android.content.pm.ResolveInfo;
import android.view.View;

class AppClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final ResolveInfo info;

    AppClickListener(AppListAdapter appListAdapter, ResolveInfo info) {
        adapter = appListAdapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onAppSelected(info);
    }
}
