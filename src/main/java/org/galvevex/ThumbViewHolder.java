/*
 * Row holder for a ContentInfo: loads the file at its path, center-cropped, into a rounded
 * thumbnail and shows a badge while the info is enabled.
 */
package org.galvevex;

import android.view.View;
import android.widget.ImageView;

import com.bcorn.cermera.bctor.R;
import com.bumptech.glide.Glide;

import java.io.File;

import app.ui.shape.RoundImageView;

public class ThumbViewHolder extends BaseViewHolder {
    ImageView badgeView;
    RoundImageView thumbView;

    public ThumbViewHolder(View view) {
        super(view);
        this.thumbView = (RoundImageView)view.findViewById(R.id.td);
        this.badgeView = (ImageView)view.findViewById(R.id.te);
    }

    public void bind(ContentInfo info) {
        this.badgeView.setVisibility(info.isEnabled()? View.VISIBLE : View.GONE);
        // new File(null) throws NullPointerException, so the info must have a path set before
        // binding.
        Glide.with(this.itemView.getContext()).load(new File(info.getPath())).centerCrop().into(this.thumbView);
    }
}
