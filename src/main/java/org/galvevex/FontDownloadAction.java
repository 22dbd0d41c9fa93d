package org.galvevex;

import android.content.Intent;

import app.CameraApplication;

import app.photopick.PhotoPickActivity;

import app.store.font.StoreFontListActivity;

import font.detail.FontDetailActivity;

/**
 * Handles the download button on the font detail screen: use a downloaded font, or start or cancel
 * its download.
 */
public class FontDownloadAction implements DownloadActionListener {
    final FontDetailActivity owner;

    public FontDownloadAction(FontDetailActivity host) {
        owner = host;
    }

    @Override
    public void onAction() {
        if (FontDetailActivity.getFontItem(owner).isDownloaded()) {
            int status = FontDetailActivity.getStatus(owner);
            // Only a status of zero or below stores the font id and opens the photo picker in edit
            // mode; the screen closes either way.
            if (status <= 0) {
                SharedPrefsHelper.putString(CameraApplication.getInstance(),
                        StringConstants2.KEY_FONT_ID, "" + FontDetailActivity.getItemId(owner));
                PhotoPickActivity.startPhotoPickerForSource(owner, PhotoPickActivity.MODE_EDIT);
            }

            dismissActivity();
        } else {
            // Local key is "<dir>/<name>.zip", e.g. "fonts/Bold.zip"; the same key is rebuilt in
            // onCancel and in FontDownloadListener.
            String key = FontDetailActivity.getFontItem(owner).getDir() + "/" + FontDetailActivity.getFontItem(owner).getName() + ".zip";
            String url = ResourceManager.getZipUrl(FontDetailActivity.getFontItem(owner).getName());
            String description = FontDetailActivity.getFontItem(owner).getMd5();
            // The font size goes into the timestamp slot of DownloadInfo.
            long timestamp = FontDetailActivity.getFontItem(owner).getSize();
            int retry = 0;
            long sizeDiff = 0;
            DownloadInfo item = new DownloadInfo(key, url, description, timestamp, sizeDiff, retry);

            int status = FontDetailActivity.getDownloadManager(owner).getStatus(item.getUrl());
            // A file already complete on disk only marks the view finished; nothing is started or
            // cancelled.
            if (FontDetailActivity.getDownloadManager(owner).isComplete(PathUtil.getStorePath(key), item)) {
                FontDetailActivity.getProgressView(owner).setStatus(DownloadState.FINISH);
            } else {
                // A true entry in the pending map is used once and removed, then the download
                // starts with both flags set.
                Boolean confirmed = (Boolean) FontDetailActivity.getPendingMap().get(item.getMd5());
                switch (status) {
                    // Status -1 starts a download; every other status, 2 included, cancels by url.
                    case -1:
                        if (confirmed != null && confirmed) {
                            FontDetailActivity.getPendingMap().remove(item.getMd5());
                            FontDetailActivity.startDownload(owner, item, true, true);
                        } else {
                            FontDetailActivity.startDownload(owner, item, false, false);
                        }
                        break;
                    case 2:
                        FontDetailActivity.getDownloadManager(owner).cancel(item.getUrl());
                        break;
                    default:
                        FontDetailActivity.getDownloadManager(owner).cancel(item.getUrl());
                        break;
                }
            }
        }
    }

    @Override
    public void onCancel() {
        // Cancels by local key, while onAction cancels by url.
        FontDetailActivity.getPendingMap().remove(FontDetailActivity.getFontItem(owner).getMd5());
        final String key = FontDetailActivity.getFontItem(owner).getDir() + "/" + FontDetailActivity.getFontItem(owner).getName() + ".zip";
        FontDetailActivity.getDownloadManager(owner).cancel(key);
    }

    /**
     * Closes the store list, tells listeners the item id, then finishes this screen.
     */
    private void dismissActivity() {
        ActivityStack.getInstance().finishByClass(StoreFontListActivity.class);
        Intent i = new Intent();
        i.putExtra("download_item_id", FontDetailActivity.getItemId(owner));
        int status = FontDetailActivity.getStatus(owner);
        // Status 16 sends the failed action instead of the normal one.
        if (status == 16) {
            i.setAction(StringConstants2.ACTION_FONT_FAILED);
        } else {
            i.setAction(StringConstants2.ACTION_FONT);
        }
        LocalBroadcast.getInstance(owner).sendBroadcast(i);
        owner.finish();
    }
}
