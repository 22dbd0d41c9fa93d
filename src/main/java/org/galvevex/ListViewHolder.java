package org.galvevex;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Root of the list row holders.
 */
public abstract class ListViewHolder extends RecyclerView.ViewHolder {

    public ListViewHolder(View itemView) {
        super(itemView);
    }
}
