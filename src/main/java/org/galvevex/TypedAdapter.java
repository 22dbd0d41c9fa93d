/*
 * Adapter whose row layout is fixed by a type given to the constructor: 0 inflates a
 * ResourceViewHolder, 1 a StatusViewHolder. Binding picks by holder class and casts the item. A
 * type-0 adapter must therefore hold ResourceInfo items, and a type-1 adapter StatusInfo items.
 */
package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

public class TypedAdapter extends BaseListAdapter<Object, ItemViewHolder> {
    /**
     * Read only when holders are created; every row of one adapter gets the same holder class.
     */
    private final int layoutType;

    public TypedAdapter(Context context, int type) {
        super(context);
        this.layoutType = type;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (layoutType == 0) {
            View view = inflater.inflate(R.layout.ej, null);
            holder = new ResourceViewHolder(view);
        } else if (layoutType == 1) {
            View view = inflater.inflate(R.layout.ei, null);
            holder = new StatusViewHolder(view);
        }

        return holder;
    }

    @Override
    protected void bindItem(ItemViewHolder holder, Object item) {
        if (holder instanceof StatusViewHolder) {
            StatusViewHolder h = (StatusViewHolder) holder;
            h.bind((StatusInfo) item);
        }

        if (holder instanceof ResourceViewHolder) {
            ResourceViewHolder h = (ResourceViewHolder) holder;
            h.bind((ResourceInfo) item);
        }
    }
}
