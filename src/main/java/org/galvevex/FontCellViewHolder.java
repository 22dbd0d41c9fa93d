package org.galvevex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

import widget.DownloadProgressView;

class FontCellViewHolder extends BaseViewHolder
{
    final DownloadAdapter adapter;
    private ImageView actionIcon;
    private ImageView badgeIcon;
    private DownloadProgressView progressView;
    private ImageView stateIcon;
    private TextView statusText;
    private ImageView thumbnail;

    public FontCellViewHolder(DownloadAdapter adapter, View itemView)
    {
        super(itemView);
        this.adapter = adapter;
        thumbnail = (ImageView) itemView.findViewById(R.id.rk);
        stateIcon = (ImageView) itemView.findViewById(R.id.rj);
        actionIcon = (ImageView) itemView.findViewById(R.id.rm);
        badgeIcon = (ImageView) itemView.findViewById(R.id.ro);
        progressView = (DownloadProgressView) itemView.findViewById(R.id.rn);
        statusText = (TextView) itemView.findViewById(R.id.rl);
    }

    /**
     * Sets visibility, text and icons by category index and order; every view is reset on each
     * bind because holders are recycled.
     */
    public void bindData(int position)
    {
        PageInfo item = adapter.items.get(position);
        int categoryId = item.getIndex();
        int order = item.getOrder();

        // The progress bar shows only while order is 1, i.e. downloading.
        int progressViewVisibility = (order == 1) ? View.VISIBLE : View.GONE;
        progressView.setVisibility(progressViewVisibility);

        String statusTextValue = "";

        if (categoryId == 3)
            statusTextValue = adapter.context.getResources().getString(R.string.i3);

        statusText.setText(statusTextValue);

        // The action icon marks remote items that are not yet downloaded (order 2 means
        // downloaded).
        int actionIconVisibility = (categoryId == 2 && order != 2)
                                   ? View.VISIBLE
                                   : View.GONE;
        actionIcon.setVisibility(actionIconVisibility);

        switch (categoryId)
        {
            // Category 3 returns early, so the shared thumbnail, badge and state-icon code below
            // does not run for it.
            case 3:
            {
                badgeIcon.setVisibility(View.VISIBLE);
                thumbnail.setVisibility(View.GONE);

                // categoryId != 2 is always true inside this case.
                boolean isSelected = (FontPickerView.instanceCount == position &&
                                      categoryId != 2);
                stateIcon.setSelected(isSelected);

                int stateIconResId = (adapter.items.get(position).isEnabled() && categoryId != 2)
                                     ? R.drawable.e2
                                     : R.drawable.e3;
                stateIcon.setImageResource(stateIconResId);
                return;
            }
            case 1:
            {
                String dirPath = AppPaths.resourceDir + File.separator + adapter.items.get(position).getId();
                String imagePath = AppPaths.resourceDir + File.separator + adapter.items.get(position).getId() + File.separator + adapter.items.get(position).getTitle() + ".png";
                File imageFile = new File(imagePath);
                Glide.with(thumbnail.getContext()).load(imageFile).into(thumbnail);
                break;
            }
            case 2:
            {
                String thumbKey = "" + item.getDetail().getType();
                String thumbUrl = ResourceManager.getThumbUrl(item.getDetail().getType());

                // Reloads only when the view's tag differs from the type; this code never sets
                // that tag itself.
                if (!thumbKey.equals(thumbnail.getTag(R.id.a7)))
                    Glide.with(thumbnail.getContext()).load(thumbUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate().skipMemoryCache(false).into(thumbnail);
                // Progress values are pushed only while downloading; other states leave the bar
                // hidden.
                if (item.getOrder() == 1)
                {
                    progressView.setDownloadState(item.getOrder());
                    progressView.setProgress(item.getPages());
                }

                int resId = (categoryId == 2 && adapter.items.get(position).getDetail().getOffsetX() > 0)
                            ? R.drawable.s6
                            : R.drawable.nm;
                actionIcon.setImageResource(resId);
                break;
            }
        }

        int thumbnailVisibility = (categoryId != 3) ? View.VISIBLE : View.GONE;
        thumbnail.setVisibility(thumbnailVisibility);

        int badgeIconVisibility = (categoryId != 3) ? View.GONE : View.VISIBLE;
        badgeIcon.setVisibility(badgeIconVisibility);

        int stateIconResId = (!adapter.items.get(position).isEnabled() && order != 2)
                             ? R.drawable.e3
                             : R.drawable.e2;
        stateIcon.setImageResource(stateIconResId);
    }
}
