/*
 * Row holder for a sticker group. It finds the title, cover image and check mark views once in the
 * constructor. On bind it sets the title, loads the cover through Glide, and shows the check mark
 * only for a selected group.
 */
package org.galvevex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;
import com.bumptech.glide.Glide;

import app.ui.filter.FilterBar;

public class GroupViewHolder extends BaseViewHolder {
    final FilterBar stickerModel;

    private ImageView coverImage;
    private TextView titleView;
    private View checkMark;

    public GroupViewHolder(FilterBar stickerModel, View itemView) {
        super(itemView);
        this.stickerModel = stickerModel;
        titleView = (TextView) itemView.findViewById(R.id.t5);

        DebugLog.note("");
        coverImage = (ImageView) itemView.findViewById(R.id.t3);
        checkMark = itemView.findViewById(R.id.t4);
        DebugTrace.end();
    }

    public void bind(StickerGroup group) {
        titleView.setText(group.title);

        // The group id is loaded as an Integer, which Glide treats as a resource id.
        Glide.with(itemView.getContext()).load(Integer.valueOf(group.groupId)).into(coverImage);

        if (group.selected) {
            checkMark.setVisibility(View.VISIBLE);
        } else {
            checkMark.setVisibility(View.GONE);
        }
    }
}
