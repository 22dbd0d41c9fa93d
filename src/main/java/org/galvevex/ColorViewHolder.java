/*
 * Finds the label, color image and selection mark of a color row, and wires the row's click to its
 * adapter.
 */
package org.galvevex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

class ColorViewHolder extends ListViewHolder {
    public TextView label;
    public ImageView colorImage;
    public View selectedMark;
    public View rootView;
    final ColorListAdapter adapter;

    public ColorViewHolder(ColorListAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        this.rootView = v;
        this.colorImage = (ImageView) v.findViewById(R.id.st);
        this.selectedMark = v.findViewById(R.id.su);
        this.label = (TextView) v.findViewById(R.id.rl);

        // The listener is attached once here, not on each bind. It reads the position at click
        // time, so it stays right when the row is recycled.
        rootView.setOnClickListener(new ColorItemClickListener(this, adapter));
    }
}
