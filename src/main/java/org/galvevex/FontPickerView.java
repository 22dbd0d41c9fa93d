/*
 * Three-column grid of downloadable fonts, backed by DownloadAdapter and filled from FontSource.
 * init builds the grid and adapter and registers FontChangeReceiver, which calls back into
 * downloadFont and onFontReady; unregister must be called to release that receiver. An edit-font
 * broadcast starts the download of the font with the given id. A font-ready broadcast reloads the
 * list, enables that font and reports it as selected. selectSavedFont reports the font saved in
 * preferences to the click listener.
 */
package org.galvevex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.CameraApplication;
import app.ui.recycler.ViewPagerAwareRecyclerView;

import com.bcorn.cermera.bctor.R;

public class FontPickerView extends RelativeLayout {
    ViewPagerAwareRecyclerView recyclerView;
    DownloadAdapter adapter;
    static int instanceCount = 0;

    private BroadcastReceiver fontReceiver = new FontChangeReceiver(this);

    public FontPickerView(Context context) {
        this(context, null);
    }

    public FontPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }



    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(CameraApplication.TAG);
        filter.addAction("ACTION_TYPE_DEIT_FONT");
        filter.addAction(StringConstants2.ACTION_FONT_READY_FILTER);
        filter.addAction(StringConstants2.ACTION_FONT_READY_EDIT);
        LocalBroadcast.getInstance(getContext()).registerReceiver(fontReceiver, filter);
    }

    /**
     * Builds a download request whose key is title/type.zip and whose URL ResourceManager derives
     * from the type. Example: title fonts and type 12 give key fonts/12.zip. The id is looked up
     * as a string.
     */
    final void downloadFont(int id) {
        int index = adapter.findItemIndex(id + "");
        PageInfo item = adapter.items.get(index);
        TextStickerData data = item.getDetail();

        String key = data.getTitle() + "/" + data.getType() + ".zip";
        String url = ResourceManager.getZipUrl(data.getType());
        DownloadInfo info = new DownloadInfo(key,  url, data.getDescription(), data.getTimestamp(), 0, 0);
        adapter.startDownload(info, false, false);
    }

    /**
     * Reloads the list first so the lookup sees current items; an index of -1 means the id is
     * absent and nothing happens.
     */
    final void onFontReady(int id) {
        refresh();
        int index = adapter.findItemIndex(id + "");

        // Any found item, including the one at index 0, is enabled and selected.
        if (index >= 0) {
            adapter.items.get(index).setEnabled(true);
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemSelected(adapter.items.get(index), index);
            }



            adapter.notifyDataSetChanged();
        }
    }

    public void unregister() {
        if (fontReceiver != null) {
            LocalBroadcast.getInstance(getContext()).unregisterReceiver(fontReceiver);
        }
    }

    /**
     * Swaps in a fresh load from FontSource and does nothing while the adapter is null.
     */
    public void refresh() {
        if(adapter != null){
            adapter.setItems(FontSource.loadFonts());
        }
    }

    /**
     * Looks up the saved font name and, if the adapter finds it, reports it as a selection without
     * changing enabled flags or notifying the adapter.
     */
    public void selectSavedFont() {
        if(adapter != null){
            String name = SharedPrefsHelper.getString2(CameraApplication.getInstance(), StringConstants2.KEY_SELECTED_FONT, "");

            int position = adapter.findItemIndex(name);

            if(position != -1){
                PageInfo item =  adapter.items.get(position);
                if(item != null){
                    if(adapter.itemClickListener != null){
                        adapter.itemClickListener.onItemSelected(item, position);
                    }
                }
            }

        }
    }

    /**
     * Null listeners are ignored, so an earlier listener cannot be cleared here.
     */
    public void setOnItemClickListener(FontSelectListener listener){
        if(adapter != null && listener != null){
            adapter.setItemClickListener(listener);
        }
    }


    /**
     * Runs from the three-argument constructor, to which both other constructors delegate.
     */
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.dr, this, true);
        recyclerView = (ViewPagerAwareRecyclerView) findViewById(R.id.ri);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);

        Resources r = getContext().getResources();
        // Converts 15dp to pixels, then halves it for each side. Example: at density 2.0, 15*2+0.5
        // gives 30.5, and halving and truncating gives 15 pixels per side, or 30 between
        // neighbours.
        float px = 15 * (r.getDisplayMetrics().density) + 0.5f;
        recyclerView.addItemDecoration(new GridSpacingDecoration((int) ((px ) / 2), 3));

        adapter = new DownloadAdapter(this.getContext());
        adapter.setItems(FontSource.loadFonts());
        // Progress updates go to FontAdapterListener, which redraws the whole grid.
        adapter.setProgressListener(new FontAdapterListener(this));

        recyclerView.setAdapter(adapter);



        registerReceiver();
    }
}
