/*
 * Binds one sticker item into a poster-list row. It shows the item's subtitle as the title and
 * loads a normal-size image for the item's type into a rounded thumbnail. It then sets the
 * container's gravity from the adapter position, so successive rows sit on alternating sides.
 */
package org.galvevex;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ui.shape.RoundImageView;

class AlternatingViewHolder extends ItemHolder {
    final PosterAdapter adapter;
    private RelativeLayout container;
    private RoundImageView thumbnail;
    private TextView title;

    public AlternatingViewHolder(PosterAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        this.container = (RelativeLayout) v.findViewById(R.id.v0);
        this.thumbnail = (RoundImageView) v.findViewById(R.id.v1);
        this.title = (TextView) v.findViewById(R.id.v2);
    }

    public void bind(TextStickerData item, int position) {
        this.title.setText(item.getSubtitle());
        Context ctx = this.itemView.getContext();
        // The image is cached on disk in every form and shows a placeholder while loading.
        // dontAnimate skips the fade, so a recycled row swaps its image without a transition.
        Glide.with(ctx).load(ResourceManager.getNormalUrl(item.getType())).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.sx).dontAnimate().into(this.thumbnail);
        // Even positions are aligned right and odd ones left, so rows alternate sides. For
        // example, 0 is right, 1 is left and 2 is right.
        if (position % 2 == 0) {
            this.container.setGravity(Gravity.RIGHT);
        } else {
            this.container.setGravity(Gravity.LEFT);
        }
    }
}
