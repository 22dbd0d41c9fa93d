/*
 * Row holder for the ColorAdapter list. It finds a title, a container and an icon in the row
 * layout. bind shows the summary's name, picks the icon background by active state and sizes the
 * container.
 */
package org.galvevex;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

class StickerHolder extends ListItemHolder {

    private TextView titleView;
    private View container;
    private ImageView iconView;

    final ColorAdapter adapter;
    public StickerHolder(ColorAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = (TextView) itemView.findViewById(R.id.sq);
        container = itemView.findViewById(R.id.sr);
        iconView = (ImageView) itemView.findViewById(R.id.sp);

    }

    public void bind(ItemSummary summary, int position) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
        // The count is used directly as a pixel height. The container's layout params must be
        // RelativeLayout params or the cast fails.
        params.height = summary.getCount();
        container.setLayoutParams(params);

        int resId = (summary.isActive() ? R.drawable.co : R.drawable.cp);
        iconView.setBackgroundResource(resId);
        titleView.setText(summary.getName());
    }
}
