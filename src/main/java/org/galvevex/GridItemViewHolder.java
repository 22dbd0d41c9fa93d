/*
 * A grid cell that loads the thumbnail for the item's type into a rounded image and shows the
 * item's subtitle as its title.
 */
package org.galvevex;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;
import com.bumptech.glide.Glide;

import app.ui.shape.RoundImageView;

class GridItemViewHolder extends ItemHolder {
    final GridAdapter adapter;
    private RoundImageView thumbnail;
    private TextView title;

    GridItemViewHolder(GridAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        this.thumbnail = (RoundImageView) v.findViewById(R.id.p_);
        this.title = (TextView) v.findViewById(R.id.pa);
    }

    final void bind(TextStickerData emoji) {
        Context ctx = this.itemView.getContext();
        // No disk cache strategy is set here, so the loader's default applies; the placeholder
        // stays until the image arrives, with no fade.
        Glide.with(ctx).load(ResourceManager.getThumbnailUrl(emoji.getType())).placeholder(R.drawable.t0).dontAnimate().into(this.thumbnail);
        this.title.setText(emoji.getSubtitle());
    }
}
