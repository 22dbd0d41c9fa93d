/*
 * Row holder for IconAdapter that finds its image and label views once by id.
 */
package org.galvevex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

class IconViewHolder extends ItemViewHolder {
    final IconAdapter adapter;

    private ImageView image;
    private TextView label;

    public IconViewHolder(IconAdapter iconAdapter, View view) {
        super(view);
        adapter = iconAdapter;
        image = (ImageView) view.findViewById(R.id.p8);
        label = (TextView) view.findViewById(R.id.p9);
    }

    public void bind(IconItem iconItem) {
        image.setImageResource(iconItem.imageRes);
        // The label is set from a string resource id, not from literal text.
        label.setText(iconItem.labelRes);
    }

}
