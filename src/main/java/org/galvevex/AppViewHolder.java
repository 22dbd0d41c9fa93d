/*
 * Holds the container, label and icon views of one app row, found once by id so binding needs no
 * further lookups; the container is the view that takes clicks.
 */
package org.galvevex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

class AppViewHolder extends ItemViewHolder {
    final AppListAdapter adapter;
    LinearLayout container;
    TextView label;
    ImageView icon;

    AppViewHolder(AppListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        container = (LinearLayout) view.findViewById(R.id.u3);
        label = (TextView) view.findViewById(R.id.u5);
        icon = (ImageView) view.findViewById(R.id.u4);
    }
}
