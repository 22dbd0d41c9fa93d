/*
 * Shows a sticker item as two lines of text: the subtitle in the first view and the image path in
 * the second. Both views are found once, in the constructor.
 */
package org.galvevex;

import android.view.View;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

class ItemTextViewHolder extends ItemViewHolder {
    private TextView titleView;
    private TextView subtitleView;

    public ItemTextViewHolder(View v) {
        super(v);
        titleView = (TextView) v.findViewById(R.id.t6);
        subtitleView = (TextView) v.findViewById(R.id.t7);
    }

    public void bind(TextStickerData emoji) {
        this.titleView.setText(emoji.getSubtitle());
        this.subtitleView.setText(emoji.getImagePath());
    }
}
