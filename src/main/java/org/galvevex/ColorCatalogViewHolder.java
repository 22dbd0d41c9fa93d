package org.galvevex;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

import views.color.swatch.SwatchView;

import java.util.List;

/**
 * Row showing a catalog's title and up to six color swatches, each with its own selection icon.
 */
class ColorCatalogViewHolder extends ListItemHolder implements View.OnClickListener {


    private TextView title;
    private RelativeLayout container;
    private Catalog item;
    private ColorClickListener listener;


    private ImageView icon0;
    private ImageView icon1;
    private ImageView icon2;
    private ImageView icon3;
    private ImageView icon4;
    private ImageView icon5;

    private SwatchView swatch0;
    private SwatchView swatch1;
    private SwatchView swatch2;
    private SwatchView swatch3;
    private SwatchView swatch4;
    private SwatchView swatch5;

    /**
     * Package-visible so the adapter can set its image per edit mode.
     */
    ImageView badge;

    final ColorCatalogAdapter owner;

    public ColorCatalogViewHolder(ColorCatalogAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        title = (TextView) itemView.findViewById(R.id.s_);
        container = (RelativeLayout) itemView.findViewById(R.id.s9);
        badge = (ImageView) itemView.findViewById(R.id.rm);
        icon0 = (ImageView) itemView.findViewById(R.id.l9);
        icon1 = (ImageView) itemView.findViewById(R.id.sc);
        icon2 = (ImageView) itemView.findViewById(R.id.sf);
        icon3 = (ImageView) itemView.findViewById(R.id.si);
        icon4 = (ImageView) itemView.findViewById(R.id.sl);
        icon5 = (ImageView) itemView.findViewById(R.id.so);

        swatch0 = (SwatchView) itemView.findViewById(R.id.l8);
        swatch1 = (SwatchView) itemView.findViewById(R.id.sb);
        swatch2 = (SwatchView) itemView.findViewById(R.id.se);
        swatch3 = (SwatchView) itemView.findViewById(R.id.sh);
        swatch4 = (SwatchView) itemView.findViewById(R.id.sk);
        swatch5 = (SwatchView) itemView.findViewById(R.id.sn);

        swatch0.setOnClickListener(this);
        swatch1.setOnClickListener(this);
        swatch2.setOnClickListener(this);
        swatch3.setOnClickListener(this);
        swatch4.setOnClickListener(this);
        swatch5.setOnClickListener(this);
    }



    /**
     * Returns null past the end instead of throwing, e.g. a position of 4 on three notes gives
     * null.
     */
    private Note getColorAt(List<Note> colors, int pos) {
        Note color = null;
        if (colors.size() > pos) {
            color = colors.get(pos);
        }

        return color;
    }

    /**
     * Shows the swatch only when its slot is in range and has a note; the icon shows only on a
     * flagged note. A missing swatch view is skipped.
     */
    private void bindSwatch(ImageView icon, SwatchView swatch, Note color, boolean flag) {
        if (swatch != null) {
            if (flag && color != null) {
                swatch.setVisibility(View.VISIBLE);
                // The note text must parse as a color string or parseColor throws.
                swatch.setImageDrawable(new ColorDrawable(Color.parseColor(color.getText())));

                if (color.isFlagged()) {
                    icon.setVisibility(View.VISIBLE);
                } else {
                    icon.setVisibility(View.GONE);
                }
            } else {
                // An unused swatch is hidden, but its icon keeps whatever visibility it had.
                swatch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Maps each swatch view id to its slot, 0 to 5.
        switch (v.getId()) {

            case R.id.l8:
                onSwatchSelected(0, swatch0);
                break;

            case R.id.sb:
                onSwatchSelected(1, swatch1);
                break;

            case R.id.se:
                onSwatchSelected(2, swatch2);
                break;

            case R.id.sh:
                onSwatchSelected(3, swatch3);
                break;

            case R.id.sk:
                onSwatchSelected(4, swatch4);
                break;

            case R.id.sn:
                onSwatchSelected(5, swatch5);
                break;

        }
    }

    /**
     * Drops the tap when no listener, no catalog, no notes, or the slot is past the end, e.g. slot
     * 4 with four notes.
     */
    public void onSwatchSelected(int pos, SwatchView source) {
        if (listener == null) {
            return;
        }

        if (item == null || item.getNotes() == null) {
            return;
        }

        if (item.getNotes().size() < pos + 1) {
            return;
        }

        Note color = (Note) item.getNotes().get(pos);
        // Alpha is always passed as -1 and the index is the slot.
        listener.onColorSelected(BackgroundType.COLOR, Color.parseColor(color.getText()), -1, pos);
    }

    /**
     * The badge shows only while the catalog's rank is not among the downloaded ids.
     */
    public void bind(Catalog item) {
        this.item = item;

        int downloadVisible = (ResourceManager.getInstance().getIds().contains(item.getRank()) ? View.GONE : View.VISIBLE);
        badge.setVisibility(downloadVisible);

        List<Note> colors = item.getNotes();
        // With no notes the title and swatches keep their previous values from recycling.
        if (colors != null) {
            title.setText(item.getName());

            // Each slot shows only if the list is long enough, so three notes show slots 0 to 2.
            int length = colors.size();
            bindSwatch(icon0, swatch0, getColorAt(colors, 0), length >= 1);
            bindSwatch(icon1, swatch1, getColorAt(colors, 1), length >= 2);
            bindSwatch(icon2, swatch2, getColorAt(colors, 2), length >= 3);
            bindSwatch(icon3, swatch3, getColorAt(colors, 3), length >= 4);
            bindSwatch(icon4, swatch4, getColorAt(colors, 4), length >= 5);
            bindSwatch(icon5, swatch5, getColorAt(colors, 5), length >= 6);
        }
    }

    public void setListener(ColorClickListener listener) {
        this.listener = listener;
    }
}
