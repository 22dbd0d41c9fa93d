package org.galvevex;

import android.support.v7.widget.RecyclerView;

/**
 * Base of the list adapters.
 */
public abstract class MenuView<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
