/*
 * Header row for a Catalog: it shows the name and label, then one square color swatch per note.
 */
package org.galvevex;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

import app.ui.widget.SwatchImageView;

import java.util.List;

class DetailHeaderHolder extends ItemViewHolder {

    private TextView title;
    private TextView subtitle;
    private LinearLayout tagContainer;

    public DetailHeaderHolder(View root) {
        super(root);
        title = (TextView) root.findViewById(R.id.sx);
        subtitle = (TextView) root.findViewById(R.id.sy);
        tagContainer = (LinearLayout) root.findViewById(R.id.sz);
    }

    public void bind(Catalog data) {
        title.setText(data.getName());
        subtitle.setText(data.getLabel());

        // Swatches from an earlier bind are cleared first, so binding again does not add more.
        tagContainer.removeAllViews();
        List<Note> tags = data.getNotes();
        // Swatches are 40dp square with an 8dp left gap, converted to pixels for the screen
        // density; at density 2 that is 80px and 16px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, itemView.getResources().getDisplayMetrics());
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, itemView.getResources().getDisplayMetrics());

        // A null note list leaves the header with no swatches.
        if (tags != null) {
            for (Note tag : tags) {
                SwatchImageView icon = new SwatchImageView(itemView.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(margin, 0, 0, 0);
                icon.setLayoutParams(params);

                // Each note's text must be a color string that Color.parseColor accepts, such as
                // "#FF0000"; anything else makes it throw IllegalArgumentException and stops the
                // bind.
                int color = Color.parseColor(tag.getText());
                icon.setImageDrawable(new ColorDrawable(color));
                tagContainer.addView(icon);
            }
        }
    }
}
