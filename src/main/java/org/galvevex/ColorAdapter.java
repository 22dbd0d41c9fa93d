/*
 * Recycler adapter over a list of ItemSummary entries with one StickerHolder per row. Each row is
 * inflated from a layout, and each bind attaches a ColorCellClickListener that carries the row
 * position.
 */
package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import java.util.List;

class ColorAdapter extends MenuView<BaseViewHolder> {

    ItemSummary selectedColor;
    private int selectedPosition = -1;

    private Context context;
    List<ItemSummary> colors;

    final ColorListView owner;

    /**
     * The list is kept by reference and not copied, so changes the caller makes to it show up on
     * the next bind.
     */
    public ColorAdapter(ColorListView owner,Context context, List colors) {
        super();
        this.owner = owner;
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Every holder comes from createColorHolder, so the cast to StickerHolder holds within
        // this adapter.
        bindColor((StickerHolder)holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createColorHolder(parent,viewType);
    }

    public StickerHolder createColorHolder(ViewGroup parent, int viewType) {

        View rootView = LayoutInflater.from(context).inflate(R.layout.e2, parent, false);

        StickerHolder holder = new StickerHolder(this,rootView);

        return holder;
    }

    public void bindColor(StickerHolder holder, int position) {

        holder.bind(colors.get(position),position);

        // A new listener is set on each bind because recycled views are reused for other
        // positions.
        holder.itemView.setOnClickListener(new ColorCellClickListener(this,position));
    }
}
