package org.galvevex;

import android.support.v7.widget.RecyclerView;

public abstract class ListScrollListener extends RecyclerView.OnScrollListener {
}
