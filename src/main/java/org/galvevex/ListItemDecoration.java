package org.galvevex;

import android.support.v7.widget.RecyclerView;

public class ListItemDecoration extends RecyclerView.ItemDecoration {
}
