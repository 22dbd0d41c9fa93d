/*
 * Drives one downloadable row of the poster detail list. Binding picks an alignment, loads the
 * thumbnail and colors a corner triangle by whether getThumbnailUrl is "1", "2" or something else.
 * It shows the row as finished when the item is visible or its archive already exists locally.
 * Taps on the progress view go to a status listener that may call back into doDownload, and taps
 * on the row toggle the item's locked flag. Every download uses the owning adapter's shared
 * download manager, with a listener that updates this row.
 */
package org.galvevex;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bcorn.cermera.bctor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.shts.android.library.TriangleLabelView;

import app.ui.shape.RoundImageView;

import ui.progress.LoadProgressView;

class DownloadViewHolder extends ItemHolder {
    final PosterDetailAdapter owner;
    /**
     * The adapter position this holder was last bound to; the adapter sets it on creation and on
     * each bind.
     */
    int position;
    private RelativeLayout container;
    private LinearLayout itemLayout;
    LoadProgressView progressView;
    ImageView selectIcon;
    private RoundImageView thumbnail;
    private TriangleLabelView triangle;

    public DownloadViewHolder(PosterDetailAdapter owner, View v) {
        super(v);
        this.owner = owner;
        this.container = (RelativeLayout) v.findViewById(R.id.uv);
        this.triangle = (TriangleLabelView) v.findViewById(R.id.ux);
        this.progressView = (LoadProgressView) v.findViewById(R.id.uz);
        this.thumbnail = (RoundImageView) v.findViewById(R.id.qi);
        this.selectIcon = (ImageView) v.findViewById(R.id.ic);
        this.itemLayout = (LinearLayout) v.findViewById(R.id.uy);
    }

    /**
     * Builds a task for the item's archive and starts it with the necessary and delete-content
     * flags off. It then starts the load animation right away, before the listener's start
     * callback calls it too.
     */
    void startDownload(TextStickerData item) {
        // The relative path is title, slash, type, dot and the extension constant, so title a and
        // type 7 give a/7 plus the extension. bind and the status listener rebuild the same
        // string, so all three must stay in step.
        doDownload(new DownloadInfo(item.getTitle() + "/" + item.getType() + "." + StringConstants2.FILE_EXT, ResourceManager.getZipUrl(item.getType()), item.getDescription(), item.getTimestamp(), 0L, 0), false, false);
        this.progressView.startLoad();
    }

    /**
     * Loads an ad with this row's context first, then hands the task to the shared manager
     * together with a listener bound to this row.
     */
    final void doDownload(DownloadInfo task, boolean isTaskNecessary, boolean isTaskDeleteContent) {
        ensureReady(this.selectIcon.getContext());
        // The local target path is derived from the task path.
        this.owner.downloadManager.download(task.getPath(), 0, PathUtil.toLocalPath(task.getPath()), task, isTaskNecessary, Boolean.valueOf(isTaskDeleteContent), new DownloadTaskListener(this, task));
    }

    /**
     * Requests an ad for the fixed slot constant with no second argument; the result goes to a
     * callback built from this holder.
     */
    public void ensureReady(Context context) {
        AdManager.getInstance().loadAd(context, null, StringConstants2.AD_SLOT, true, new IgnoredAdCallback(this));
    }

    public void bind(TextStickerData emoji, int position) {
        // The alignment cycles through right, center and left by position modulo 3. For example,
        // position 4 gives center.
        if (position % 3 == 0) {
            this.container.setGravity(Gravity.RIGHT);
        } else if (position % 3 == 1) {
            this.container.setGravity(Gravity.CENTER);
        } else if (position % 3 == 2) {
            this.container.setGravity(Gravity.LEFT);
        }
        Context ctx = this.itemView.getContext();
        Glide.with(ctx).load(ResourceManager.getThumbnailUrl(emoji.getType())).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.sy).dontAnimate().into(this.thumbnail);
        // "1" and "2" each get their own color, and any other value, null included, gets the
        // third. Calling equals on the literal keeps a null value from throwing.
        if ("1".equals(emoji.getThumbnailUrl())) {
            this.triangle.setTriangleBackgroundColor(ContextColors.getColor(this.owner.context, R.color.bc));
        } else if ("2".equals(emoji.getThumbnailUrl())) {
            this.triangle.setTriangleBackgroundColor(ContextColors.getColor(this.owner.context, R.color.bf));
        } else {
            this.triangle.setTriangleBackgroundColor(ContextColors.getColor(this.owner.context, R.color.bg));
        }
        // The label is the same value followed by the suffix constant; a null value shows as the
        // text null.
        this.triangle.setPrimaryText(emoji.getThumbnailUrl() + StringConstants2.LABEL_SUFFIX);
        // Selection mode shows the select icon and hides the progress view.
        if (this.owner.selectionMode) {
            this.selectIcon.setVisibility(View.VISIBLE);
            this.progressView.setVisibility(View.GONE);
        } else {
            this.selectIcon.setVisibility(View.GONE);
            this.progressView.setVisibility(View.VISIBLE);
        }
        // Resets to the plain download label before the checks below, because a recycled holder
        // may still show another row's finished or running state.
        this.progressView.setDownLoadContent(StringConstants2.DOWNLOAD_LABEL);
        this.progressView.resetLoad();
        // An item not yet visible is promoted when its archive already exists at the local path.
        // The flag is written onto the item, so later binds skip the disk check.
        if (!emoji.isVisible()) {
            if (this.owner.downloadManager.exists(PathUtil.toLocalPath(emoji.getTitle() + "/" + emoji.getType() + "." + StringConstants2.FILE_EXT))) {
                emoji.setVisible(true);
            }
        }
        if (emoji.isVisible()) {
            this.progressView.markFinished();
        } else {
            if (emoji.getOffsetX() == 0) {
                this.progressView.setDownLoadContent(StringConstants2.DOWNLOAD_LABEL);
                this.progressView.setDownLoadImageViewRes(R.drawable.t1);
            } else if (emoji.getOffsetX() != 0) {
                this.progressView.setDownLoadContent(StringConstants2.DOWNLOAD_LABEL);
                this.progressView.setDownLoadImageViewRes(R.drawable.t1);
            }
            this.progressView.resetLoad();
        }
        // Both click listeners are created on every bind, so they capture the current item and a
        // recycled holder acts only on the row it now shows.
        this.progressView.setOnClickProgressBarListener(new ProgressStateListener(this, emoji));
        // The select icon follows the locked flag, which the row's click listener toggles and
        // redraws the same way.
        if (emoji.isLocked()) {
            this.selectIcon.setImageResource(R.drawable.st);
        } else {
            this.selectIcon.setImageResource(R.drawable.ss);
        }
        this.itemLayout.setOnClickListener(new SelectToggleListener(this, emoji));
    }
}
