/*
 * Adapter for the downloadable poster detail list. Each position is its own view type, so each new
 * holder is recorded in a map by position, and refreshItem uses that map to restart a row's
 * download. The mode, photo paths, selection mode and click callback are stored here for the
 * holders and their listeners to read.
 */
package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosterDetailAdapter extends BaseListAdapter<Object, ItemHolder> {
    /**
     * A static map from download md5 to a finished flag. It is shared by every instance and
     * written by a download listener when its task succeeds.
     */
    static HashMap<String, Boolean> finishedMap = new HashMap<>();
    ArrayList<String> photoPaths;
    ModelCallback clickListener;
    DownloadManager downloadManager = DownloadManager.getInstance();
    /**
     * Holders keyed by adapter position; newHolder and bindRowAt each put a holder under the
     * position it was just given.
     */
    Map<Integer, DownloadViewHolder> holders = new HashMap<>();
    /**
     * 1 sends a finished row's tap to the multi-selection screen with the photo paths; any other
     * value opens the photo picker.
     */
    int mode;
    boolean selectionMode = false;

    public PosterDetailAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Starts the download of the item at the index through the holder last recorded there, then
     * rebinds every row. An index with no recorded holder is ignored.
     */
    public void refreshItem(int index) {
        DownloadViewHolder holder = this.holders.get(index);
        if (holder != null) {
            holder.startDownload((TextStickerData) getItems().get(index));
            notifyDataSetChanged();
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void replaceItems(List<TextStickerData> items) {
        clear();
        addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int index) {
        // Every holder must be a download holder, or the cast throws; the base class then performs
        // the binding.
        bindHolder((DownloadViewHolder) holder, index);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int type) {
        return newHolder(parent, type);
    }

    public DownloadViewHolder newHolder(ViewGroup parent, int type) {
        DownloadViewHolder holder = new DownloadViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.f1, parent, false));
        // Since the view type equals the position, the new holder starts out knowing its row.
        holder.position = type;
        this.holders.put(type, holder);
        return holder;
    }

    public void setPhotoPaths(ArrayList<String> photoPaths) {
        this.photoPaths = photoPaths;
    }

    @Override
    protected void bindItem(ItemHolder holder, Object item) {
        bindRow((DownloadViewHolder) holder, (TextStickerData) item);
    }

    @Override
    protected void onItemBind(ItemHolder holder, Object item, int index) {
        bindRowAt((DownloadViewHolder) holder, (TextStickerData) item, index);
    }

    /**
     * Rebinds every row so each one shows or hides its select icon and progress view to match.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    protected void bindRow(DownloadViewHolder holder, TextStickerData item) {
    }

    protected void bindRowAt(DownloadViewHolder holder, TextStickerData item, int index) {
        holder.bind(item, index);
        finishedMap.remove(Integer.valueOf(holder.position));
        // Records the new position and maps it to this holder, so refreshItem finds the holder
        // that now shows the row.
        holder.position = index;
        this.holders.put(index, holder);
    }

    public void bindHolder(DownloadViewHolder holder, int index) {
        super.onBindViewHolder(holder, index);
    }

    public void setClickListener(ModelCallback o) {
        this.clickListener = o;
    }
}
