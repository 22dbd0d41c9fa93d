/*
 * A horizontal strip of filter groups. The constructor inflates its layout, finds the recycler
 * view, and attaches a horizontal layout manager, a GroupAdapter that holds this bar, and spacing.
 * A listener registered through setOnFilterSelectedListener is stored here and exposed through the
 * static getter. setFilters swaps the adapter items and refreshes the whole list, and reset asks
 * the adapter to select its default.
 */
package app.ui.filter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bcorn.cermera.bctor.R;

import java.util.List;

import org.galvevex.SpacingDecoration;
import org.galvevex.FilterStore;
import org.galvevex.GroupAdapter;
import org.galvevex.StickerGroup;
import org.galvevex.GroupSelectListener;

import app.ui.recycler.ViewPagerAwareRecyclerView;

public class FilterBar extends FrameLayout {

    public ViewPagerAwareRecyclerView recyclerView;
    private GroupSelectListener filterListener;
    private GroupAdapter adapter;

    public FilterBar(Context context) {
        this(context, null);
    }

    public FilterBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.g8, this);
        recyclerView = (ViewPagerAwareRecyclerView) findViewById(R.id.ne);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // The returned instance is discarded; only the call is made before the adapter is built.
        FilterStore.getInstance();
        adapter = new GroupAdapter(this, getContext());
        recyclerView.setAdapter(adapter);
        //设置间距
        recyclerView.addItemDecoration(new SpacingDecoration(10));
    }

    /**
     * Returns null until setOnFilterSelectedListener has been called.
     */
    public static GroupSelectListener getFilterListener(FilterBar filterBar) {
        return filterBar.filterListener;
    }

    /**
     * 注册回调
     * @param listener 监听器
     */
    public void setOnFilterSelectedListener(GroupSelectListener listener) {
        this.filterListener = listener;
    }

    public void reset() {
        if (adapter != null) {
            adapter.selectDefault();
        }
    }

    public void setFilters(List<StickerGroup> list) {
        // adapter is created in every constructor path, so it is non-null here; the full refresh
        // redraws all items.
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }
}
