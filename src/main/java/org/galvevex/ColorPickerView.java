/*
 * Frame layout that shows color catalogs in a vertical RecyclerView. It also registers
 * ColorCatalogReceiver for two local broadcast actions. init inflates the layout, builds the
 * adapter, fills it through refresh and registers the receiver, so unregister has to be called
 * when the view is thrown away. getColorConfigData puts the downloaded catalogs first, sorted, and
 * then the rest in config order. Color picks reach callers through a ColorClickListener set on the
 * adapter.
 */
package org.galvevex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.CameraApplication;

import com.bcorn.cermera.bctor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ColorPickerView extends FrameLayout {
    RecyclerView recyclerView;
    ColorCatalogAdapter adapter;
    EditMode mode;

    /**
     * Created when the view is constructed and never reassigned, so register and unregister always
     * act on the same receiver.
     */
    private BroadcastReceiver colorReceiver = new ColorCatalogReceiver(this);

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorPickerView(Context context, EditMode mode) {
        super(context);
        this.mode = mode;
        init();
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(CameraApplication.TAG);
        filter.addAction("ACTION_TYPE_DEIT_COLOR");
        LocalBroadcast.getInstance(getContext()).registerReceiver(colorReceiver, filter);
    }



    /**
     * Splits the configured catalogs by whether their rank is among the ResourceManager ids.
     * Example: configs [A rank 3, B rank 7, C rank 9] with ids {9, 3} give downloaded [A, C],
     * which FilterManager sorts, followed by [B].
     */
    public List<Catalog> getColorConfigData() {
        List<Catalog> configs = ConfigManager.getConfig(CameraApplication.getInstance()).getLinks();
        Set<Integer> ids = ResourceManager.getInstance().getIds();

        List<Catalog> inDownloaded = new ArrayList<>();
        List<Catalog> notDownloaded = new ArrayList<>();
        // A null link list makes the method return null, which refresh then hands straight to the
        // adapter.
        if(configs == null){
            return null;
        }
        for (Catalog catalog : configs) {
            if (ids.contains(catalog.getRank())) {
                inDownloaded.add(catalog);
            } else {
                notDownloaded.add(catalog);
            }
        }

        FilterManager.sortFilters(CameraApplication.getInstance(), inDownloaded, 0);
        inDownloaded.addAll(notDownloaded);
        return inDownloaded;
    }

    /**
     * Undoes the registration made in init; the field check is always true because the receiver is
     * set at construction.
     */
    public void unregister() {
        if (colorReceiver != null) {
            LocalBroadcast.getInstance(getContext()).unregisterReceiver(colorReceiver);
        }
    }

    /**
     * Expects the adapter to exist already, which holds once init has created it before calling
     * this.
     */
    public void refresh() {
        adapter.setItems(getColorConfigData());
        if(recyclerView != null){
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A null listener is ignored, so any earlier listener stays in place.
     */
    public void setOnColorItemClickerListener(ColorClickListener listener){
        if(listener != null){
            adapter.setItemClickListener(listener);
        }
    }

    /**
     * Every constructor calls this. mode is set only by the EditMode constructor, and it is set
     * before init runs.
     */
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.dq, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.rh);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // ColorSpacingDecoration writes 15 straight into the item offsets, so it is a pixel value,
        // not density-scaled.
        recyclerView.addItemDecoration(new ColorSpacingDecoration(this, 15));

        adapter = new ColorCatalogAdapter(this, getContext());
        refresh();

        register();
    }

    /**
     * The ad is loaded with a callback whose handlers do nothing. The caller's context is used,
     * not the view's own.
     */
    public void download(Context context) {
        AdManager.getInstance().loadAd(context, null, StringConstants2.COLOR_AD_PLACEMENT, true, new NoOpCallback(this));
    }
}
