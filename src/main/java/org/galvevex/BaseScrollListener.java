package org.galvevex;

import android.support.v7.widget.RecyclerView;

public abstract class BaseScrollListener extends RecyclerView.OnScrollListener {
}
