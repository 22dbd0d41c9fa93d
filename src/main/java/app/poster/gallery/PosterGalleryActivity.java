/*
 * Shows a list of posters, passed in as JSON, in a swipeable pager with a page counter and a
 * download button. start() packs the list, the start index and the mode into a nested bundle, and
 * onCreate unpacks it, wires the pager and listeners, and registers a local broadcast receiver
 * that onDestroy unregisters. The button shows whether the current poster is visible. Downloads
 * request an ad and then go through the shared DownloadManager. Pressing back returns the list to
 * the caller as JSON.
 */
package app.poster.gallery;

import app.CameraApplication;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import ui.download.DownloadButtonView;

import com.bcorn.cermera.bctor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.crosswall.lib.coverflow.core.PagerContainer;

import org.galvevex.Analytics;
import org.galvevex.AdManager;
import org.galvevex.TextStickerData;
import org.galvevex.StringConstants2;
import org.galvevex.DownloadManager;
import org.galvevex.DownloadInfo;
import org.galvevex.ResourceManager;
import org.galvevex.PathUtil;
import org.galvevex.DownloadState;
import org.galvevex.PagerEffectBuilder;
import org.galvevex.JsonParser;
import org.galvevex.ContextColors;
import org.galvevex.LocalBroadcast;

public class PosterGalleryActivity extends org.galvevex.BaseActivity {
    public List<TextStickerData> posters = new ArrayList<>();
    public int currentIndex = 0;
    private int mode;

    public ViewPager viewPager;
    public TextView pageIndicator;
    public DownloadButtonView downloadButton;
    /**
     * Static, so every instance shares one selection map and it outlives any single activity.
     */
    private static HashMap<String, Boolean> selectionMap = new HashMap<>();
    private org.galvevex.PosterPagerAdapter adapter;
    private DownloadManager downloadManager;
    PagerContainer pagerContainer;
    private BroadcastReceiver posterReceiver = new org.galvevex.BigPosterReceiver(this);
    /**
     * Static, so it is held per class rather than per instance; it is written through
     * setPendingPhotos and read through getPendingPhotos.
     */
    private static java.util.ArrayList<String> pendingPhotos;

    public static ArrayList getPendingPhotos() {
        return pendingPhotos;
    }

    public static int getMode(PosterGalleryActivity gallery) {
        return gallery.mode;
    }

    /**
     * Only acts when the current poster's type equals i. The key is title/type.extension, so title
     * "Spring" with type 7 gives "Spring/7." plus the extension, and the zip URL is derived from
     * the type.
     */
    private void downloadPoster(int i) {
        TextStickerData poster = posters.get(currentIndex);
        if (poster.getType() == i) {
            String s=poster.getTitle()+"/"+poster.getType()+"." + StringConstants2.FILE_EXTENSION;
            DownloadInfo info=new DownloadInfo(s,
                    ResourceManager.getZipUrl(poster
                            .getType()),
                    poster.getDescription(), poster.getTimestamp(),
                    0L,0);
            startDownload(info,false,false);
        }
    }

    public static SpannableString getCounterText(PosterGalleryActivity gallery, int index) {
        return gallery.buildCounterText(index);
    }

    public static DownloadManager getDownloadManager(PosterGalleryActivity gallery) {
        return gallery.downloadManager;
    }

    /**
     * Needs a non-empty list and a valid currentIndex. A visible poster shows as finished, and
     * anything else resets the button to not-started with its idle label and icon.
     */
    private void updateStatus() {
        if (posters.get(currentIndex).isVisible()) {
            downloadButton.setStatus(DownloadState.FINISH);
        } else {
            downloadButton.setStatus(DownloadState.NO_START);
            downloadButton.setButtonText(getString(R.string.id));
            downloadButton.setDownLoadIconRes(R.drawable.t1);
        }
    }

    /**
     * Colors only the part before the slash. With i = 3 and 10 posters the text is "3/10", the
     * slash is at index 1, and the span covers "3".
     */
    private SpannableString buildCounterText(int i) {
        String formatText = i + "/" +  posters.size();
        int iIndex = formatText.indexOf("/");
        SpannableString counterText = new SpannableString(formatText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextColors.getColor(this, R.color.bc));
        counterText.setSpan(colorSpan, 0, iIndex, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        return counterText;
    }

    public static HashMap getSelectionMap() {
        return selectionMap;
    }


    /**
     * onCreate reads a nested bundle, so the data goes under KEY_BUNDLE rather than straight into
     * the extras; request code 110.
     */
    public static void start(Activity activity, List<TextStickerData> posterData, int startPosition,
                             int type) {
        Intent intent = new Intent(activity, PosterGalleryActivity.class);
        Bundle bundle = new Bundle();
        String strPosterData = JsonParser.toJson(posterData);
        bundle.putString(StringConstants2.KEY_POSTER_LIST, strPosterData);
        bundle.putInt(StringConstants2.KEY_START_INDEX, startPosition);
        bundle.putInt(StringConstants2.KEY_PAGE_MODE, type);
        intent.putExtra(StringConstants2.KEY_BUNDLE, bundle);
        activity.startActivityForResult(intent, 110);
    }

    public static void setPendingPhotos(ArrayList<String> paths) {
        pendingPhotos = paths;
    }

    public static void refreshStatus(PosterGalleryActivity gallery) {
        gallery.updateStatus();
    }

    public static void downloadPosterAt(PosterGalleryActivity gallery, int i) {
        gallery.downloadPoster(i);
    }

    public static void startDownload(PosterGalleryActivity gallery, DownloadInfo info, boolean b, boolean b2) {
        gallery.startDownload(info, b, b2);
    }

    /**
     * The ad request runs first, then the download starts with a local path derived from the
     * info's path and a listener bound to this info.
     */
    private void startDownload(DownloadInfo info, boolean b, boolean b2) {
        showConfirmDialog(this);
        downloadManager.download(info.getPath(), 0,
                PathUtil.getLocalPath(info.getPath()), info, b, b2,
                new org.galvevex.BigPosterDownloadListener(this, info));
    }


    /**
     * The result is set before super.onBackPressed finishes the activity, so the caller gets code
     * 233 with the current list.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(StringConstants2.KEY_POSTER_LIST, JsonParser.toJson(posters));
        intent.putExtra(StringConstants2.KEY_RESULT_BUNDLE, bundle);
        setResult(233, intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ao);
        pagerContainer = (PagerContainer) findViewById(R.id.p);
        viewPager = (ViewPager) findViewById(R.id.ig);
        pageIndicator = (TextView) findViewById(R.id.hx);
        downloadButton = (DownloadButtonView) findViewById(R.id.ih);
        findViewById(R.id.gw).setOnClickListener(new org.galvevex.BigPosterBackClickListener(this));
        findViewById(R.id.i1).setOnClickListener(new org.galvevex.ShowDialogClickListener(this));
        Analytics.getInstance().logEvent("store_poster_big","");
        // Listens for the application tag and for ACTION_POSTER.
        IntentFilter intentFilter = new IntentFilter(CameraApplication.TAG);
        intentFilter.addAction("ACTION_POSTER");
        LocalBroadcast.getInstance(this).registerReceiver(posterReceiver, intentFilter);
        downloadManager=DownloadManager.getInstance();
        // Without this bundle the list stays empty, index and mode stay 0, and the pager set-up
        // below is skipped.
        Bundle stickBundle = getIntent().getBundleExtra(StringConstants2.KEY_BUNDLE);
        if (stickBundle != null) {
            String data = stickBundle.getString(StringConstants2.KEY_POSTER_LIST);
            posters = JsonParser.parseList(data, TextStickerData.class);
            currentIndex = stickBundle.getInt(StringConstants2.KEY_START_INDEX, 0);
            mode = stickBundle.getInt(StringConstants2.KEY_PAGE_MODE, 0);
        }
        if (posters != null && posters.size() > 0) {
            adapter = new org.galvevex.PosterPagerAdapter(this,null);
            viewPager.setAdapter(adapter);

            viewPager.setClipChildren(false);
            int size=posters.size();
            // Keeps at most four neighbouring pages alive: 3 posters give a limit of 3, and 10
            // posters give 4.
            if (posters.size() > 4) {
                size=4;
            }
            viewPager.setOffscreenPageLimit(size);
            viewPager.setCurrentItem(currentIndex);
            // currentIndex counts from 0 and the counter from 1, so index 0 shows as 1/total.
            pageIndicator.setText(buildCounterText(currentIndex + 1));
            updateStatus();
            pagerContainer.setPageItemClickListener(new org.galvevex.NoOpItemListener(this));

            viewPager.addOnPageChangeListener(new org.galvevex.PagePositionListener(this));
            new PagerEffectBuilder()
                    .attach(viewPager)
                    .scale(0.3f)
                    .margin(getResources().getDimensionPixelSize(R.dimen.h))
                    .spacing(0)
                    .apply();
        }
        // Sits outside the emptiness check, so the button is wired even with no posters.
        downloadButton.setOnClickProgressBarListener(new org.galvevex.BigPosterDownloadAction(this));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcast.getInstance(this).unregisterReceiver(posterReceiver);
        super.onDestroy();
    }


    public void showConfirmDialog(Context context) {
        AdManager.getInstance().loadAd(context, null, org.galvevex.StringConstants2.AD_PLACEMENT, true, new org.galvevex.EmptyBigPosterCallback(this));
    }

}
