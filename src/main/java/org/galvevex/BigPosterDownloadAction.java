/*
 * Handles the download button for the poster the gallery pager shows now. onAction rebuilds a
 * download record from the current page's item and marks the item visible when the store already
 * holds the complete file. A visible item then opens the photo picker or the selection screen; any
 * other item has its download started or cancelled according to the download manager's status.
 * onCancel cancels through the local key and drops a selection-map entry keyed by the description.
 */
package org.galvevex;

import selection.multi.pick.SelectionActivity;

import app.photopick.PhotoPickActivity;

import app.poster.gallery.PosterGalleryActivity;

public class BigPosterDownloadAction implements DownloadActionListener {
    final PosterGalleryActivity owner;

    public BigPosterDownloadAction(PosterGalleryActivity host) {
        owner = host;
    }

    @Override
    public void onAction() {
        final int currentIndex = owner.viewPager.getCurrentItem();
        TextStickerData item = owner.posters.get(currentIndex);
        // The local key is the title, a slash, the type and the poster extension; it feeds both
        // the record and the store-path completeness check below.
        final String key = item.getTitle() + "/" + item.getType() + "." + StringConstants2.EXT_POSTER;
        final String url = ResourceManager.getZipUrl(item.getType());
        final String description = item.getDescription();
        final long timestamp = item.getTimestamp();
        DownloadInfo downloadItem = new DownloadInfo(key, url, description, timestamp, 0,
                0);

        // Status is read from the record's path; -1 leads to a new download below, and any other
        // value leads to a cancel.
        int status = PosterGalleryActivity.getDownloadManager(owner).getStatus(downloadItem.getPath());
        if (PosterGalleryActivity.getDownloadManager(owner).isComplete(PathUtil.getStorePath(key), downloadItem)) {
            owner.downloadButton.setStatus(DownloadState.FINISH);
            item.setVisible(true);
        }

        // A visible item skips downloading. Mode 0 opens the photo picker with an id parsed from
        // the thumbnail URL field, which must hold a decimal integer or parseInt throws; any other
        // mode opens the selection screen with the pending photos.
        if (item.isVisible()) {
            int mode = PosterGalleryActivity.getMode(owner);
            if (mode == 0) {
                int id = Integer.parseInt(item.getThumbnailUrl());
                PhotoPickActivity.startPhotoPicker(owner, id, item.getType());
            } else {
                SelectionActivity.startSelection(owner, PosterGalleryActivity.getPendingPhotos(), item.getType());
            }
        } else {
            Boolean confirmed = (Boolean) PosterGalleryActivity.getSelectionMap().get(downloadItem.getMd5());
            switch (status) {
                // A true entry under the record's md5 is consumed once and starts the download
                // with both flags true; a missing or false entry starts it with both flags false.
                case -1:
                    if (confirmed != null && confirmed) {
                        PosterGalleryActivity.getSelectionMap().remove(downloadItem.getMd5());
                        PosterGalleryActivity.startDownload(owner, downloadItem, true, true);
                    } else {
                        PosterGalleryActivity.startDownload(owner, downloadItem, false, false);
                    }
                    break;
                // Status 2 and every other non -1 value cancel the download for this path.
                case 2:
                    PosterGalleryActivity.getDownloadManager(owner).cancel(downloadItem.getPath());
                    break;
                default:
                    PosterGalleryActivity.getDownloadManager(owner).cancel(downloadItem.getPath());
                    break;
            }
        }
    }

    @Override
    public void onCancel() {
        // The key is rebuilt from the page the pager shows at cancel time, so the cancel targets
        // the current poster.
        final int currentIndex = owner.viewPager.getCurrentItem();
        TextStickerData item = owner.posters.get(currentIndex);
        final String key = item.getTitle() + "/" + item.getType() + "." + StringConstants2.EXT_POSTER;
        PosterGalleryActivity.getDownloadManager(owner).cancel(key);
        PosterGalleryActivity.getSelectionMap().remove(item.getDescription());
    }
}
