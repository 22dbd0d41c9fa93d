package org.galvevex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Row holder that shows a header image and two text lines for one TextStickerData.
 */
class StickerItemViewHolder extends BaseViewHolder {
    final ProductAdapter owner;
    private ImageView imageView;
    private TextView titleView;
    private TextView subtitleView;

    public StickerItemViewHolder(ProductAdapter owner, View view) {
        super(view);
        this.owner = owner;
        this.imageView = (ImageView)view.findViewById(R.id.v6);
        this.titleView = (TextView)view.findViewById(R.id.v7);
        this.subtitleView = (TextView)view.findViewById(R.id.v8);
    }

    /**
     * The header image is keyed by the data's type. The title shows the subtitle and the subtitle
     * shows the image path, as the getters are called.
     */
    public void bind(TextStickerData data) {
        Glide.with(this.owner.context).load(ResourceManager.getHeadUrl(data.getType())).centerCrop().placeholder(R.drawable.sw).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.imageView);
        this.titleView.setText(data.getSubtitle());
        this.subtitleView.setText(data.getImagePath());
    }
}
