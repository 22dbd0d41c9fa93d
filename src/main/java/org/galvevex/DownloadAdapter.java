/*
 * Adapter for downloadable item rows: handleItemAction reads an item's order as a state and
 * starts, stops or marks its zip download through the DownloadManager singleton, rows bind through
 * FontCellViewHolder, and each download reports to a FontCellDownloadListener made for its task.
 * pendingDownloads is static, so its md5-keyed flags are shared by every instance; setItems must
 * run before the list is shown, since the count and every lookup read items.
 */
package org.galvevex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import java.util.HashMap;
import java.util.List;

class DownloadAdapter extends MenuView<BaseViewHolder>
{
    /**
     * A true flag for a task's md5 makes a start from downloader state -1 restart with loading
     * shown; the entry is removed on that start or when the download is stopped.
     */
    static HashMap<String, Boolean> pendingDownloads;

    static
    {
        pendingDownloads = new HashMap<>();
    }

    private final DownloadManager downloader;
    public List<PageInfo> items;
    public FontSelectListener itemClickListener;
    Context context;
    DataChangeListener progressListener;
    PageInfo selectedItem;
    long lastProgressTime;

    public DownloadAdapter(Context context)
    {
        this.context = context;
        this.downloader = DownloadManager.getInstance();
    }

    /**
     * Compares id with the item's id when it has no detail, else with the detail's type; returns
     * the first match or -1 if none, skipping null items, and indexOf reports the earliest equal
     * item.
     */
    int findItemIndex(String id)
    {
        int index = -1;
        for (PageInfo item : items)
        {
            if (item == null) continue;

            if (item.getDetail() == null)
            {
                if (id.equals(item.getId() + ""))
                    index = items.indexOf(item);
            }
            else
            {
                String type = item.getDetail().getType() + "";
                if (id.equals(type))
                    index = items.indexOf(item);
            }

            if (index != -1) return index;
        }
        return index;
    }

    /**
     * The item must have a detail: its title and type make the path, e.g. title a and type 7 give
     * "a/7.zip", and its type picks the URL.
     */
    void handleItemAction(int position)
    {
        PageInfo item = items.get(position);
        TextStickerData text = items.get(position).getDetail();
        String path = text.getTitle() + "/" + text.getType() + ".zip";
        String url = ResourceManager.getZipUrl(text.getType());
        DownloadInfo task = new DownloadInfo(path, url, text.getDescription(), text.getTimestamp(), 0L, 0);

        // Only orders 1 and 3 do anything; other orders leave the item untouched.
        int state = item.getOrder();
        if (state == 1)
        {
            this.downloader.stop(path);
            pendingDownloads.remove(task.getMd5());
            ResourceManager.applyLevel(items.get(position), 3);
        }
        else if (state == 3)
        {
            // Looked up by the task path, which the state-1 branch also stops by.
            int progress = this.downloader.getState(task.getPath());
            String dir = PathUtil.toLocalPath(path);
            // A download already on disk at the local form of the path moves the item to level 2
            // whatever the downloader state.
            if (this.downloader.isDownloaded(dir, task))
            {
                ResourceManager.applyLevel(items.get(position), 2);
                notifyDataSetChanged();
            }
            else
            {
                Boolean pendingVisible = pendingDownloads.get(task.getMd5());
                switch (progress)
                {
                    case -1:
                    {
                        // A true pending flag or a visible item restarts with loading shown;
                        // otherwise the start uses neither and keeps any pending entry.
                        if (pendingVisible != null && pendingVisible.booleanValue() || item.isVisible())
                        {
                            pendingDownloads.remove(task.getMd5());
                            ResourceManager.applyLevel(items.get(position), 1);
                            startDownload(task, true, true);
                        }
                        else
                        {
                            ResourceManager.applyLevel(items.get(position), 1);
                            startDownload(task, false, false);
                        }
                        break;
                    }
                    case 2:
                    {
                        pendingDownloads.remove(task.getMd5());
                        this.downloader.stop(task.getPath());
                        ResourceManager.applyLevel(items.get(position), 3);
                        break;
                    }
                    default:
                    {
                        // Other states only stop the task and leave the item's level unchanged.
                        this.downloader.stop(task.getPath());
                        break;
                    }
                }
            }
        }
    }

    public int getItemCount()
    {
        return this.items.size();
    }

    // The first item gets its own view type so that its holder is not recycled
    public int getItemViewType(int i)
    {
        return (i == 0) ? 5566 : super.getItemViewType(i);
    }

    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createItemHolder(parent, viewType);
    }

    public void onBindViewHolder(BaseViewHolder holder, int position)
    {
        bindItem((FontCellViewHolder) holder, position);
    }

    public FontCellViewHolder createItemHolder(ViewGroup parent, int viewType)
    {
        View layout = LayoutInflater.from(context).inflate(R.layout.ds, parent, false);
        FontCellViewHolder vh = new FontCellViewHolder(this, layout);
        if (viewType == 5566) vh.setIsRecyclable(false);
        return vh;
    }

    public void setItems(List<PageInfo> items)
    {
        this.items = items;
        notifyDataSetChanged();
    }

    public void startDownload(DownloadInfo task, boolean needRestart, boolean showLoading)
    {
        String url = task.getPath();
        String path = PathUtil.toLocalPath(task.getPath());
        // The task path goes first and its PathUtil local form as the path argument; 2 and both
        // flags pass through unchanged.
        this.downloader.start(url, 2, path, task, needRestart, showLoading, new FontCellDownloadListener(this, task));
    }

    public void setProgressListener(DataChangeListener listener)
    {
        this.progressListener = listener;
    }

    public void setItemClickListener(FontSelectListener listener)
    {
        this.itemClickListener = listener;
    }

    public void bindItem(FontCellViewHolder holder, int position)
    {
        // Positions at or past the end return early, e.g. position 5 with 5 items; otherwise each
        // bind installs a new click listener capturing this position.
        if (position + 1 > items.size()) return;

        View view = holder.itemView;
        view.setOnClickListener(new FontCellClickListener(this, position));
        holder.bindData(position);
    }
}
