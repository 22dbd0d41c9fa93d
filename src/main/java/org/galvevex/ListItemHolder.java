package org.galvevex;

import android.view.View;

public abstract class ListItemHolder extends BaseViewHolder {

    public ListItemHolder(View itemView) {
        super(itemView);
    }
}
