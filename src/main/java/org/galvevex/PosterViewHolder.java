package org.galvevex;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bcorn.cermera.bctor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads the thumbnail for a sticker item's type into a plain image view. The image is cached on
 * disk in its resized form, shown without a fade, and replaced by a placeholder until it loads.
 */
class PosterViewHolder extends ItemHolder {
    ImageView poster;

    public PosterViewHolder(View v) {
        super(v);
        this.poster = (ImageView) v.findViewById(R.id.ft);
    }

    public void bind(TextStickerData emoji) {
        Context ctx = this.itemView.getContext();
        Glide.with(ctx).load(ResourceManager.getThumbnailUrl(emoji.getType())).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.drawable.t0).dontAnimate().into(this.poster);
    }
}
