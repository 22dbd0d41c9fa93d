/*
 * Row holder for ItemAdapter that shows a TextStickerData as a rounded thumbnail, loaded by its
 * type, and its subtitle, with the title view hidden.
 */
package org.galvevex;

import android.view.View;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ui.shape.RoundImageView;

class ResultViewHolder extends BaseViewHolder {
    final ItemAdapter owner;
    private TextView titleView;
    private TextView subtitleView;
    private RoundImageView thumbView;

    public ResultViewHolder(ItemAdapter adapter, View view) {
        super(view);
        this.owner = adapter;
        this.thumbView = (RoundImageView)view.findViewById(R.id.qi);
        this.titleView = (TextView)view.findViewById(R.id.v_);
        this.subtitleView = (TextView)view.findViewById(R.id.va);
    }

    /**
     * The thumbnail uses DiskCacheStrategy.RESULT, unlike the detail holders, which cache with ALL.
     */
    public void bind(TextStickerData data) {
        // The placeholder stays until the thumbnail arrives from the URL built from the type, and
        // centerCrop fills the rounded view without stretching.
        Glide.with(this.itemView.getContext()).load(ResourceManager.getThumbUrl(data.getType())).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.drawable.t0).centerCrop().into(this.thumbView);
        // Hidden on every bind, so only the subtitle text is ever visible in this row.
        this.titleView.setVisibility(View.GONE);
        this.subtitleView.setText(data.getSubtitle());
    }
}
