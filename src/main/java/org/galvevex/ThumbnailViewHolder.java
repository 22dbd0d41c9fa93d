package org.galvevex;

import android.content.Context;
import android.view.View;

import com.bcorn.cermera.bctor.R;

import app.ui.shape.RoundImageView;

class ThumbnailViewHolder extends ItemHolder {
    private RoundImageView thumbnail;

    public ThumbnailViewHolder(View v) {
        super(v);
        this.thumbnail = (RoundImageView) v.findViewById(R.id.t8);
    }

    /**
     * The position goes into the image URL, so one item loads a different image at each index.
     */
    public void bind(TextStickerData s, int index) {
        Context ctx = this.itemView.getContext();
        ImageLoader.with(ctx).load(ResourceManager.getPngImageUrl(s.getType(), index)).centerCrop().dontAnimate().cacheStrategy(CacheStrategy.RESULT).placeholder(R.drawable.sz).into(this.thumbnail);
    }
}
