package org.galvevex;

import android.support.v7.widget.RecyclerView;

public class ItemDecoration extends RecyclerView.ItemDecoration {
}
