/*
 * Shows one product as a header row followed by one image row per unit of the product's width.
 * setProduct swaps the product and rebinds every row, and attaching to a list adds a scroll
 * listener built from this adapter.
 */
package org.galvevex;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

public class ProductAdapter extends MenuView<ItemHolder> {
    Context context;
    TextStickerData product;

    public ProductAdapter(Context ctx) {
        this.product = new TextStickerData();
        this.context = ctx;
    }

    public void setProduct(TextStickerData product) {
        this.product = product;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new ScrollStateListener(this));
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Only types 0 and 1 can occur, since getItemViewType returns no other; any other type
        // yields null.
        if (type == 0) {
            return new StickerItemViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.f7, parent, false));
        } else if (type != 1) {
            return null;
        } else {
            return new ImageViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.f6, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        // One header row plus getWidth image rows; for example width 4 gives 5 rows, with images
        // at positions 1 to 4.
        return this.product.getWidth() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header and every later position is an image row.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int index) {
        // An image row is bound with its own adapter position, while the header is bound with the
        // whole product.
        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bindImage(index);
        } else if (holder instanceof StickerItemViewHolder) {
            ((StickerItemViewHolder) holder).bind(this.product);
        }
    }
}
