/*
 * Loads one numbered PNG image of a sticker item into a rounded thumbnail. The URL is built from
 * the item's type and the index passed to bind. The image is center-cropped, cached on disk in its
 * resized form, shown without a fade, and replaced by a placeholder while it loads.
 */
package org.galvevex;

import android.content.Context;
import android.view.View;

import com.bcorn.cermera.bctor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ui.shape.RoundImageView;

class ThumbnailViewHolder extends ItemViewHolder {
    private RoundImageView thumbnail;

    public ThumbnailViewHolder(View v) {
        super(v);
        this.thumbnail = (RoundImageView) v.findViewById(R.id.t8);
    }

    public void bind(TextStickerData s, int index) {
        Context ctx = this.itemView.getContext();
        Glide.with(ctx).load(ResourceManager.getPngImageUrl(s.getType(), index)).centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.drawable.sz).into(this.thumbnail);
    }
}
