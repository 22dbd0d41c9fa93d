/*
 * Builds the store home page as three full-width rows in a staggered grid. getItemViewType maps
 * each position to a section, depending on whether there are banners, and onCreateViewHolder
 * inflates the matching layout. On bind, the banner section and the recommendation grid each get a
 * fresh inner adapter with their list and a click listener. setData replaces the lists and rebinds
 * every row, and image loading pauses while the outer list settles.
 */
package org.galvevex;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import java.util.ArrayList;
import java.util.List;

public class StorePageAdapter extends MenuView<ItemHolder> {
    private List<IconItem> banners;
    Context context;
    /**
     * 1 when there are banners and 0 otherwise. It is recomputed on every getItemViewType call, so
     * it follows the latest setData.
     */
    private int headerCount;
    private LayoutInflater inflater;
    private List<TextStickerData> items;
    private RecyclerView recyclerView;
    private List<TextStickerData> recommendations;
    /**
     * Set to 3 or 4 by getItemViewType, depending on whether there are any recommendations.
     */
    private int columnCount;
    /**
     * Type ids compared in onCreateViewHolder; getItemViewType returns only the banner, spacer,
     * grid or footer id.
     */
    private int viewTypeBanner;
    private int viewTypeFooter;
    private int viewTypeGrid;
    private int viewTypeSingle;
    private int viewTypeSpacer;

    public StorePageAdapter(Context ctx) {
        this.viewTypeSingle = 1;
        this.viewTypeGrid = 2;
        this.viewTypeBanner = 3;
        this.viewTypeSpacer = 4;
        this.columnCount = 5;
        this.viewTypeFooter = 6;
        this.items = new ArrayList<>();
        this.banners = new ArrayList<>();
        this.recommendations = new ArrayList<>();
        this.context = ctx;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemViewType(int position) {
        int i;
        if (this.banners.size() == 0) {
            i = 0;
        } else {
            i = 1;
        }
        this.headerCount = i;
        this.columnCount = (this.recommendations == null || this.recommendations.size() == 0) ? 3 : 4;
        if (this.headerCount != 0 && position == 0) {
            return this.viewTypeBanner;
        }
        if (position == this.headerCount) {
            return this.viewTypeSpacer;
        }
        if (position == this.headerCount + 1) {
            return this.viewTypeGrid;
        }
        return this.viewTypeFooter;
    }

    /**
     * A null items list is ignored entirely, so banners and recommendations keep their old values
     * too. Banners must not be null, since getItemViewType calls size on them without a check.
     */
    public void setData(List<TextStickerData> items, List<IconItem> banners, List<TextStickerData> recommendations) {
        if (items != null) {
            this.items = items;
            this.banners = banners;
            this.recommendations = recommendations;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // If the holder with item id 0 is a carousel holder, its pager gets lifecycle value 0
        // here; the detach callback passes 2 instead.
        RecyclerView.ViewHolder holderAtZero = recyclerView.findViewHolderForItemId(0L);
        if (holderAtZero instanceof CarouselViewHolder) {
            ((CarouselViewHolder) holderAtZero).pager.setLifeCycle(0);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new ScrollLoadListener(this));
    }

    @Override
    public int getItemCount() {
        // Always three rows, which getItemViewType maps to sections.
        return 3;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int index) {
        // Only the banner and grid sections are bound, and each only when its list is non-empty;
        // the spacer and footer carry no data. Recommendations must be non-null by the time the
        // grid section binds.
        if ((holder instanceof ListSectionViewHolder) && this.banners.size() != 0) {
            bindBannerHolder((ListSectionViewHolder) holder);
        }
        if (!(holder instanceof SpacerViewHolder) && (holder instanceof GridSectionViewHolder) && this.recommendations.size() != 0) {
            bindGridHolder((GridSectionViewHolder) holder);
        }
    }

    private void bindGridHolder(GridSectionViewHolder holder) {
        // Recommendations show in three columns. Items are loaded before the adapter is set, and a
        // tap opens the detail screen for the tapped item.
        holder.grid.setLayoutManager(new GridLayoutManager(this.context, 3));
        GridAdapter gridAdapter = new GridAdapter(this.context);
        gridAdapter.replaceItems(this.recommendations);
        holder.grid.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener(new RecommendClickListener(this));
    }

    private void bindBannerHolder(ListSectionViewHolder holder) {
        // Entry icons show in two columns, and taps are routed by index to the store sections.
        holder.list.setLayoutManager(new GridLayoutManager(this.context, 2));
        IconAdapter iconAdapter = new IconAdapter(this.context);
        iconAdapter.setItems(this.banners);
        holder.list.setAdapter(iconAdapter);
        iconAdapter.setOnItemClickListener(new StoreEntryClickListener(this));
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == this.viewTypeBanner) {
            View view = this.inflater.inflate(R.layout.ew, parent, false);
            // The parent must be a staggered grid or the cast fails. Full span makes the
            // section cover every column.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            return new ListSectionViewHolder(this, view);
        } else if (viewType == this.viewTypeGrid) {
            View view = this.inflater.inflate(R.layout.f4, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            return new GridSectionViewHolder(this, view);
        } else if (viewType != this.viewTypeSpacer && viewType != this.viewTypeFooter) {
            return null;
        } else {
            View view = this.inflater.inflate(R.layout.f5, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            return new SpacerViewHolder(this, view);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        RecyclerView.ViewHolder holderAtZero = recyclerView.findViewHolderForItemId(0L);
        if (holderAtZero instanceof CarouselViewHolder) {
            ((CarouselViewHolder) holderAtZero).pager.setLifeCycle(2);
        }
    }
}
