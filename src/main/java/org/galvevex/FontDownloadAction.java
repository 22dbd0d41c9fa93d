/*
 * Drives the download button on the font detail screen. For a font that is already visible,
 * onAction may store the font id and open the photo picker in edit mode, then broadcasts the
 * result and closes the store list and this screen. Otherwise it builds a download record for the
 * font's zip. It marks the bar finished when the store already has that zip, or else starts or
 * cancels the download by the downloader's status. onCancel clears a cache entry and cancels
 * through the local key.
 */
package org.galvevex;

import android.content.Intent;

import app.CameraApplication;

import app.photopick.PhotoPickActivity;

import app.store.font.StoreFontListActivity;

import app.font.detail.FontDetailActivity;

public class FontDownloadAction implements DownloadActionListener {
    final FontDetailActivity owner;

    public FontDownloadAction(FontDetailActivity host) {
        owner = host;
    }

    @Override
    public void onAction() {
        if (FontDetailActivity.getFont(owner).isVisible()) {
            int status = FontDetailActivity.getFontType(owner);
            // Only a font type of zero or less saves the id under the font key and opens the
            // picker; larger types skip straight to closing.
            if (status <= 0) {
                SharedPrefsHelper.putString(CameraApplication.getInstance(),
                        StringConstants2.KEY_FONT_ID, "" + FontDetailActivity.getFontId(owner));
                PhotoPickActivity.startPhotoPickerForSource(owner, PhotoPickActivity.MODE_EDIT);
            }

            // Runs for every visible font, whether or not the picker was opened.
            dismissActivity();
        } else {
            // Local key is "<title>/<type>.zip", e.g. "font/301.zip"; the same key is rebuilt in
            // onCancel and in FontDownloadListener.
            String key = FontDetailActivity.getFont(owner).getTitle() + "/" + FontDetailActivity.getFont(owner).getType() + ".zip";
            String url = ResourceManager.getZipUrl(FontDetailActivity.getFont(owner).getType());
            String description = FontDetailActivity.getFont(owner).getDescription();
            long timestamp = FontDetailActivity.getFont(owner).getTimestamp();
            int retry = 0;
            long sizeDiff = 0;
            DownloadInfo item = new DownloadInfo(key, url, description, timestamp, sizeDiff, retry);

            // A status of -1 starts a fresh download; status 2 and every other value cancel the
            // download for this path.
            int status = FontDetailActivity.getDownloader(owner).getStatus(item.getPath());
            if (FontDetailActivity.getDownloader(owner).isComplete(PathUtil.getStorePath(key), item)) {
                FontDetailActivity.getProgressBar(owner).setStatus(DownloadState.FINISH);
            } else {
                // A true cache entry under the record's md5 is removed and makes the enqueue pass
                // both flags true; a missing or false entry passes both as false.
                Boolean confirmed = (Boolean) FontDetailActivity.getStateCache().get(item.getMd5());
                switch (status) {
                    case -1:
                        if (confirmed != null && confirmed) {
                            FontDetailActivity.getStateCache().remove(item.getMd5());
                            FontDetailActivity.enqueueDownloadFor(owner, item, true, true);
                        } else {
                            FontDetailActivity.enqueueDownloadFor(owner, item, false, false);
                        }
                        break;
                    case 2:
                        FontDetailActivity.getDownloader(owner).cancel(item.getPath());
                        break;
                    default:
                        FontDetailActivity.getDownloader(owner).cancel(item.getPath());
                        break;
                }
            }
        }
    }

    @Override
    public void onCancel() {
        // Removes the cache entry keyed by the font's description before cancelling the download
        // by its zip key.
        FontDetailActivity.getStateCache().remove(FontDetailActivity.getFont(owner).getDescription());
        final String key = FontDetailActivity.getFont(owner).getTitle() + "/" + FontDetailActivity.getFont(owner).getType() + ".zip";
        FontDetailActivity.getDownloader(owner).cancel(key);
    }

    /**
     * Asks the activity stack to finish the store font list, broadcasts the font id locally, then
     * finishes this screen. The broadcast goes out before this activity finishes.
     */
    private void dismissActivity() {
        ActivityStack.getInstance().finishByClass(StoreFontListActivity.class);
        Intent i = new Intent();
        i.putExtra("download_item_id", FontDetailActivity.getFontId(owner));
        int status = FontDetailActivity.getFontType(owner);
        // Type 16 reports through the failure action, and every other type through the normal font
        // action; both carry the id under download_item_id.
        if (status == 16) {
            i.setAction(StringConstants2.ACTION_FONT_FAILED);
        } else {
            i.setAction(StringConstants2.ACTION_FONT);
        }
        LocalBroadcast.getInstance(owner).sendBroadcast(i);
        owner.finish();
    }
}
