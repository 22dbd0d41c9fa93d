/*
 * Binds one Account to a tile. bind chooses a TabType from the account's version number and hands
 * off to one of six bind methods. Each sets the thumbnail, title and progress views for its kind.
 * updateTag stores on the thumbnail the profile type, or the title when there is no profile, so
 * bindRecommend can skip reloading an image the view already shows. Only the recommend kind uses
 * the badge and the action icon; bind hides both for every other kind before it hands off.
 */
package org.galvevex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

import widget.DownloadProgressView;

public class ContentViewHolder extends BaseViewHolder {
    public static final String TAG_KEY = StringConstants2.CONTENT_TAG_KEY;
    private ImageView actionIcon;
    private View progressContainer;
    private DownloadProgressView progressBar;
    private ImageView badgeView;
    private ImageView thumbView;
    private TextView titleView;

    public ContentViewHolder(View view) {
        super(view);
        // findViewById returns null for an id that is not in the layout, so the inflated row must
        // hold all six ids or the bind methods will throw.
        this.thumbView = (ImageView)view.findViewById(R.id.st);
        this.titleView = (TextView)view.findViewById(R.id.rl);
        this.actionIcon = (ImageView)view.findViewById(R.id.sw);
        this.badgeView = (ImageView)view.findViewById(R.id.sv);
        this.progressContainer = view.findViewById(R.id.su);
        this.progressBar = (DownloadProgressView)view.findViewById(R.id.rn);
    }

    private void bindSearch(Account data) {
        thumbView.setImageResource(R.drawable.si);
        this.updateTag(data);
        // Flagged accounts show the progress container while the progress bar itself stays hidden.
        int visibility = (data.isFlagged()?View.VISIBLE : View.GONE);
        this.progressContainer.setVisibility(visibility);
        this.progressBar.setVisibility(View.GONE);
        this.titleView.setText(StringConstants2.SEARCH_TITLE);
    }

    private void bindStore(Account data) {
        this.titleView.setText(StringConstants2.STORE_TITLE);
        this.progressBar.setVisibility(View.GONE);
        this.thumbView.setImageResource(R.drawable.sm);
        this.updateTag(data);
        this.progressContainer.setVisibility(View.GONE);
    }

    private void bindSettings(Account data) {
        thumbView.setImageResource(R.drawable.nj);
        this.updateTag(data);
        this.progressContainer.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.GONE);
        this.titleView.setText(StringConstants2.SETTINGS_TITLE);
    }

    private void bindSticker(Account data) {
        this.titleView.setText(data.getTitle());
        this.progressBar.setVisibility(View.GONE);
        StringBuilder builder = new StringBuilder();
        // The thumbnail file path is stickerDir/code/nickname; for example code 12 and nickname
        // a.png give stickerDir/12/a.png.
        builder.append(AppPaths.stickerDir).append(File.separator).append(data.getCode()).append(File.separator).append(data.getNickname());
        // decodeFile returns null for a missing or unreadable file, and setting a null bitmap
        // clears the thumbnail.
        Bitmap bitmap = BitmapFactory.decodeFile(builder.toString());
        this.thumbView.setImageBitmap(bitmap);
        this.updateTag(data);
        int visibility = (data.isFlagged()) ?View.VISIBLE : View.GONE;
        this.progressContainer.setVisibility(visibility);
    }

    private void updateTag(Account data) {
        // A profile whose type is 7 gives the tag "7"; with no profile the title becomes the tag.
        String tag =(data.getProfile() == null?data.getTitle() : "" + data.getProfile().getType());
        this.thumbView.setTag(R.id.a7, tag);
    }

    private void bindRecommend(Account data) {
        this.progressBar.setVisibility(View.VISIBLE);
        // Loads only when the stored tag differs from the string form of the type, so binding the
        // same recommend item again does not restart the Glide load. The profile is dereferenced
        // here, so recommend accounts must carry one.
        if(!String.valueOf(data.getProfile().getType()).equals(this.thumbView.getTag(R.id.a7))) {
            // Loads sticker image index 1 for the profile type; Glide's ALL strategy keeps both
            // the source and the transformed image on disk.
            Glide.with(this.thumbView.getContext()).load(ResourceManager.getStickerUrl(data.getProfile().getType(), 1)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().skipMemoryCache(false).into(this.thumbView);
            this.updateTag(data);
        }

        if(data.isActive()) {
            this.badgeView.setVisibility(View.VISIBLE);
        } else {
            this.badgeView.setVisibility(View.GONE);
        }

        this.titleView.setText(data.getProfile().getSubtitle());
        this.actionIcon.setImageResource(R.drawable.t1);
        // Status 1 shows the bar with the account's offset as its progress and hides the icon; 3
        // shows the icon and hides the bar; 2 hides both. Any other value leaves the bar visible
        // from the top of the method and the icon as it was.
        if(ResourceManager.ensureStatus(data) == 1) {
            this.progressBar.setDownloadState(ResourceManager.ensureStatus(data));
            this.progressBar.setProgress(data.getOffset());
            this.progressBar.setVisibility(View.VISIBLE);
            this.actionIcon.setVisibility(View.GONE);
        } else if(ResourceManager.ensureStatus(data) == 3) {
            this.progressBar.setDownloadState(ResourceManager.ensureStatus(data));
            this.actionIcon.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.GONE);
        } else if(ResourceManager.ensureStatus(data) == 2) {
            this.progressBar.setVisibility(View.GONE);
            this.actionIcon.setVisibility(View.GONE);
        }

        // The container shows only when the status is 2 and the account is flagged; for example
        // status 1 and flagged gives GONE.
        int visibility = (ResourceManager.ensureStatus(data) != 2 || !data.isFlagged())? View.GONE : View.VISIBLE;
        this.progressContainer.setVisibility(visibility);
    }

    private void bindCommon(Account data) {
        this.thumbView.setImageResource(R.drawable.ni);
        this.updateTag(data);
        int visibility = (data.isFlagged() ?View.VISIBLE : View.GONE);
        this.progressContainer.setVisibility(visibility);
        this.progressBar.setVisibility(View.GONE);
        titleView.setText(StringConstants2.COMMON_TITLE);
    }

    public void bind(Account data) {
        // A null account leaves the views as the last bind set them.
        if(data != null) {
            int accountType = data.getVersion();
            // The version number indexes TabType.values(), so a value below 0 or at least the
            // number of constants throws ArrayIndexOutOfBoundsException.
            TabType type = TabType.values()[accountType];
            if(type != TabType.RECOMMEND) {
                this.badgeView.setVisibility(View.GONE);
                this.actionIcon.setVisibility(View.GONE);
            }
            switch(type) {
                case STORE:
                    bindStore(data);
                    break;
                case SEARCH:
                    bindSearch(data);
                    break;
                case STICKER:
                    bindSticker(data);
                    break;
                case SETTINGS:
                    bindSettings(data);
                    break;
                case COMMON:
                    bindCommon(data);
                    break;
                case RECOMMEND:
                    bindRecommend(data);
                    break;
                default:
            }

        }
    }
}
