/*
 * Image row of the detail list: it builds a JPG URL from the catalog's rank and the row position.
 * Glide loads it center-cropped with a cross-fade and caches the transformed result on disk,
 * showing a placeholder until the image arrives.
 */
package org.galvevex;

import android.view.View;

import com.bcorn.cermera.bctor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ui.shape.RoundImageView;

class DetailImageHolder extends ItemViewHolder {
    private RoundImageView image;

    public DetailImageHolder(View root) {
        super(root);
        image = (RoundImageView) root.findViewById(R.id.t0);
    }

    public void bind(Catalog data, int position) {
        String url = ResourceManager.getJpgImageUrl(data.getRank(), position);

        Glide.with(itemView.getContext())
                .load(url)
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.sz)
                .into(image);
    }

}
