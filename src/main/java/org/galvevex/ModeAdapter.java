/*
 * Shows items either as a grid or as a list, chosen once by the constructor's flag. Every row uses
 * the same layout: FileItemHolder for the grid, FileViewHolder otherwise. Binding picks the
 * matching holder by its class and hands it the raw item.
 */
package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

public class ModeAdapter extends BaseListAdapter<Object, ItemViewHolder> {
    /**
     * Fixed for the adapter's life, since no method changes it.
     */
    private boolean grid;

    public ModeAdapter(Context context, boolean grid) {
        super(context);
        this.grid = grid;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (grid) {
            View view = inflater.inflate(R.layout.ee, null);
            holder = new FileItemHolder(view);
        } else {
            View view = inflater.inflate(R.layout.ec, null);
            holder = new FileViewHolder(view);
        }

        return holder;
    }

    @Override
    protected void bindItem(ItemViewHolder holder, Object item) {
        if (holder instanceof FileItemHolder) {
            FileItemHolder h = (FileItemHolder) holder;
            h.bind(item);
        }

        if (holder instanceof FileViewHolder) {
            FileViewHolder h = (FileViewHolder) holder;
            h.bind(item);
        }
    }
}
