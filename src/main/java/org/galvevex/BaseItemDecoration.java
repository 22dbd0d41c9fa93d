package org.galvevex;

import android.support.v7.widget.RecyclerView;

public class BaseItemDecoration extends RecyclerView.ItemDecoration {
}
