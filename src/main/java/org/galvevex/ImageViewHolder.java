/*
 * Holder for one image in a ProductAdapter list; bindImage loads the sticker picture at the given
 * index for the adapter's product type, reading the adapter's context and product fields directly.
 */
package org.galvevex;

import android.view.View;
import android.widget.ImageView;

import com.bcorn.cermera.bctor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

class ImageViewHolder extends BaseViewHolder {
    final ProductAdapter owner;
    private ImageView imageView;

    public ImageViewHolder(ProductAdapter owner, View view) {
        super(view);
        this.owner = owner;
        this.imageView = (ImageView)view.findViewById(R.id.v5);
    }

    public void bindImage(int i) {
        // The placeholder shows until the load completes, and loading with no fade avoids a flash
        // when rows are rebound.
        Glide.with(this.owner.context).load(ResourceManager.getStickerUrl(this.owner.product.getType(), i)).dontAnimate().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.sz).into(this.imageView);
    }
}
