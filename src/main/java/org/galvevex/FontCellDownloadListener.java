package org.galvevex;

import java.io.File;

class FontCellDownloadListener extends BaseDownloadListener
{
    final DownloadAdapter adapter;
    final DownloadInfo info;

    FontCellDownloadListener(DownloadAdapter adapter, DownloadInfo info)
    {
        super();
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onResult(DownloadTask task, boolean isComplete, String errorMessage)
    {
        super.onResult(task, isComplete, errorMessage);
        // Records a finished result so the next click on this item restarts with loading shown.
        if (isComplete) DownloadAdapter.pendingDownloads.put(task.md5, true);
    }

    @Override
    public void onStart(DownloadTask task)
    {
        super.onStart(task);
    }

    @Override
    public void onComplete(DownloadTask task)
    {
        super.onComplete(task);

        // Index 0 is excluded by the check below, so a match on the first row is ignored.
        int index = adapter.findItemIndex("" + task.name);
        if (index >= 1)
        {
            ResourceManager.applyLevel(adapter.items.get(index), 2);
            String srcDir = AppPaths.resourceDir + File.separator + task.name;
            String destDir = adapter.items.get(index).getDetail().getSubtitle();
            String cacheKey = PathResolver.resolve(destDir, srcDir);
            adapter.items.get(index).setSummary(cacheKey);
            if (adapter.itemClickListener != null)
            {
                adapter.itemClickListener.onItemSelected(adapter.items.get(index), index);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onProgress(DownloadTask task, long currentLength)
    {
        super.onProgress(task, currentLength);

        // Integer division happens before the float conversion, e.g. 450 of 1000 bytes gives 45.0.
        // A size of 0 throws ArithmeticException.
        float progressPercent = currentLength * 100L / info.getSize();
        // Only whole multiples of 4 percent qualify, which together with the time check limits
        // list refreshes.
        boolean isProgressMultipleOf4 = (progressPercent % 4.0F == 0.0F);
        long currentTime = System.currentTimeMillis();

        // Refresh at most once every 200 ms
        if (isProgressMultipleOf4 && currentTime - adapter.lastProgressTime >= 200L)
        {
            if (adapter.progressListener != null)
                adapter.progressListener.onItemChanged((int) progressPercent);

            // Assumes the task name matches an item; -1 would throw from get.
            int itemIndex = adapter.findItemIndex(task.name);
            adapter.items.get(itemIndex).setPages((int) progressPercent);
            adapter.lastProgressTime = System.currentTimeMillis();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause(DownloadTask task)
    {
        super.onPause(task);
    }
}
