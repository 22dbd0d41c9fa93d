/*
 * Keeps the root view, label and icon of one row for an IconMenuAdapter, looked up by the same ids
 * that MenuViewHolder uses.
 */
package org.galvevex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

class IconTextViewHolder extends ItemViewHolder {
    final IconMenuAdapter adapter;

    View view;
    TextView label;
    ImageView icon;

    public IconTextViewHolder(IconMenuAdapter iconMenuAdapter, View view) {
        super(view);
        adapter = iconMenuAdapter;
        this.view = view;
        icon = (ImageView) view.findViewById(R.id.st);
        label = (TextView) view.findViewById(R.id.rl);
    }
}
