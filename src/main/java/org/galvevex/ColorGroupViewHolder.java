/*
 * Fills a group row with the catalog's name and one rounded square chip per note. Each chip is
 * colored by parsing the note's text as a color.
 */
package org.galvevex;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.shape.RoundImageView;

import com.bcorn.cermera.bctor.R;

import java.util.List;

class ColorGroupViewHolder extends ListViewHolder {
    TextView title;
    LinearLayout colorRow;

    public ColorGroupViewHolder(View v) {
        super(v);
        title = (TextView) v.findViewById(R.id.ta);
        colorRow = (LinearLayout) v.findViewById(R.id.tb);
    }

    public void bind(Catalog catalog) {
        title.setText(catalog.getName());
        List<Note> notes = catalog.getNotes();
        // Converts dp to pixels with the screen density, then truncates. At density 2.0, 40 dp
        // gives 80 px and 8 dp gives 16 px.
        int chipSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, itemView.getResources().getDisplayMetrics());
        int chipGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, itemView.getResources().getDisplayMetrics());
        // A recycled holder's chips from its last bind are cleared first. A null note list leaves
        // only the title.
        colorRow.removeAllViews();
        if (notes != null) {
            for (Note note : notes) {
                RoundImageView image = new RoundImageView(itemView.getContext());
                image.setRadius(DisplayUtils.dp2px(3.0F));
                image.setType(0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(chipSize, chipSize);
                // Only a left margin is set, so every chip, the first included, sits one gap to
                // the right of what comes before it.
                params.setMargins(chipGap, 0, 0, 0);
                image.setLayoutParams(params);
                // The note text must be a color string that Color.parseColor accepts, such as
                // "#FF0000". Other text throws IllegalArgumentException partway through the row.
                int color = Color.parseColor(note.getText());
                image.setImageDrawable(new ColorDrawable(color));
                colorRow.addView(image);
            }
        }
    }
}
