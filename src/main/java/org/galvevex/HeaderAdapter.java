/*
 * List of ContentInfo thumbnails with an optional header. When a header view is set, position 0
 * gets the header type and a holder that wraps that exact view. All other positions inflate a
 * ThumbViewHolder.
 */
package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

public class HeaderAdapter extends BaseListAdapter<ContentInfo, ItemViewHolder> {

    private final int headerType = 1;
    private final int itemType = 2;
    private View headerView;

    public HeaderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header view, every position, including 0, is a thumbnail.
        boolean isHeader = headerView != null && position == 0;
        return isHeader ? headerType : itemType;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder;

        if (viewType == headerType) {
            holder = new EmptyViewHolder(headerView);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ef, null);
            holder = new ThumbViewHolder(view);
        }

        return holder;
    }

    public void setHeaderView(View view) {
        // The view is read only when view types and holders are worked out; setting it does not
        // redraw the list.
        this.headerView = view;
    }

    @Override
    protected void bindItem(ItemViewHolder holder, ContentInfo item) {
        // Null items are skipped, so nothing is bound for them.
        if (item != null) {
            ThumbViewHolder h = (ThumbViewHolder) holder;
            h.bind(item);
        }
    }
}
