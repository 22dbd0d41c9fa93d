/*
 * Shows one sticker download's lifecycle in the sticker panel. Start and connect set the item's
 * progress to 0, progress updates it in steps of 4 percent with throttled redraws, completion
 * updates the item's state, and stop refreshes the item. Pause is only passed on to the base
 * class.
 */
package org.galvevex;

import sticker.home.StickerPanel;

public class DownloadProgressListener extends BaseDownloadListener {
    final StickerPanel panel;
    final DownloadInfo info;

    public DownloadProgressListener(StickerPanel panel, DownloadInfo info) {
        this.panel = panel;
        this.info = info;
    }

    @Override
    public void onConnected(DownloadTask task) {
        super.onConnected(task);
        panel.adapter.setItemProgress(task.id, 0);
    }

    @Override
    public void onPaused(DownloadTask task) {
        super.onPaused(task);
    }

    @Override
    public void onStart(DownloadTask task) {
        super.onStart(task);
        panel.adapter.setItemProgress(task.id, 0);
    }

    @Override
    public void onProgress(DownloadTask task, long currentOffset) {
        super.onProgress(task, currentOffset);
        // Percent of info's size reached; an offset of 250 out of 1000 gives 25.
        float downloadPercent = (currentOffset * 100) / info.getSize();
        // Only exact multiples of 4 update the item, such as 24 and 28 but not 25.
        if (downloadPercent % 4 == 0) {
            panel.adapter.setItemProgress(task.id, (int) downloadPercent);
            //限制刷新频率
            if (!panel.recyclerView.isBusy() &&
                    System.currentTimeMillis() - StickerPanel.getStartTime(panel) > 200) {
                // The timestamp is reset before notifying, so the next redraw waits another 200
                // ms; skipped redraws still keep the stored progress, which shows on a later
                // refresh.
                StickerPanel.setStartTime(panel, System.currentTimeMillis());
                panel.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onComplete(DownloadTask task) {
        super.onComplete(task);
        // The adapter takes the task id as a string here and in refreshItem.
        panel.adapter.updateItemState(task.id + "");
    }

    @Override
    public void onStopped(DownloadTask task, boolean state, String clearCacheFuncName) {
        super.onStopped(task, state, clearCacheFuncName);
        if (state) {
            // A download the user paused is resumed on the next tap; a stopped or failed one shows
            // as not downloaded again.
            StickerPanel.getDownloadFlags().put(task.key, true);
        }
        panel.adapter.refreshItem(task.id + "");
    }
}
