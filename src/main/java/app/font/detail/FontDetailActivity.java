/*
 * Shows the detail screen for one font and manages downloading its zip package. onCreate reads the
 * font id and type from the intent and wires the views. It starts the presenter's fetch of the
 * detail URL and registers a broadcast receiver. The presenter reports back through the FetchView
 * methods. showData parses the JSON into the font, fills the list and sets the download button
 * from whether the zip already exists on disk. The static accessors let helper classes built with
 * this activity (the receiver, the progress-bar action and the download listener) reach its
 * private state and start downloads.
 */
package app.font.detail;

import app.CameraApplication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.state.StateLayout;

import ui.download.DownloadButtonView;

import com.bcorn.cermera.bctor.R;

import java.util.HashMap;

import org.galvevex.AdManager;
import org.galvevex.Analytics;
import org.galvevex.ApiUrls;
import org.galvevex.BaseActivity;
import org.galvevex.DownloadInfo;
import org.galvevex.DownloadManager;
import org.galvevex.DownloadState;
import org.galvevex.EmptyFontCallback;
import org.galvevex.FetchPresenter;
import org.galvevex.FetchView;
import org.galvevex.FontDownloadAction;
import org.galvevex.FontDownloadListener;
import org.galvevex.FontDownloadReceiver;
import org.galvevex.JsonParser;
import org.galvevex.LoadState;
import org.galvevex.LocalBroadcast;
import org.galvevex.DownloadActionListener;
import org.galvevex.PathUtil;
import org.galvevex.ResourceManager;
import org.galvevex.SectionAdapter;
import org.galvevex.ShareDialogHelper;
import org.galvevex.StringConstants2;
import org.galvevex.TextStickerData;

public class FontDetailActivity extends BaseActivity implements View.OnClickListener, FetchView {
    private TextStickerData font;
    private DownloadActionListener progressListener;
    private RecyclerView fontList;
    private SectionAdapter fontAdapter;
    private DownloadButtonView progressBar;
    private TextView titleView;
    private int fontType;
    private StateLayout stateLayout;
    private int fontId;
    private ImageView downloadButton;
    private ImageView moreButton;
    /**
     * Built with a reference to this activity; registerReceiver attaches it and onDestroy detaches
     * it, so the two must stay paired.
     */
    private BroadcastReceiver fontReceiver = new FontDownloadReceiver(this);
    private DownloadManager downloader;
    /**
     * Static, so one map is shared by every instance of this screen; getStateCache hands out the
     * map itself, not a copy.
     */
    private static HashMap<String,Boolean> stateCache = new HashMap<>();
    /**
     * Delivers the fetch result through the FetchView callbacks below; onDestroy detaches the
     * view.
     */
    FetchPresenter presenter = new FetchPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ak);
        fontList = findViewById(R.id.i4);
        moreButton = findViewById(R.id.gh);
        titleView = findViewById(R.id.hx);
        downloadButton = findViewById(R.id.i1);
        progressBar = findViewById(R.id.i2);
        stateLayout = findViewById(R.id.hy);
        // Both extras fall back to -1 when absent. The fetch below then still runs, with "-1"
        // appended to the detail URL; for launch(ctx, 12, 3) the request is FONT_DETAIL_URL +
        // "12".
        fontId = getIntent().getIntExtra("id", -1);
        fontType = getIntent().getIntExtra(StringConstants2.EXTRA_FONT_TYPE, -1);
        downloader = DownloadManager.getInstance();
        presenter.setView(this);
        presenter.fetch(ApiUrls.FONT_DETAIL_URL + fontId);
        initRecyclerView();
        bindListeners();
        registerReceiver();
        Analytics.getInstance().logEvent("store_font_detail", "");
    }

    /**
     * Does nothing until showData has parsed a font. A visible font shows FINISH; otherwise the
     * button resets to NO_START with the download label and icon.
     */
    private void updateButtonState() {
        if (font != null) {
            if (font.isVisible()) {
                progressBar.setStatus(DownloadState.FINISH);
            } else {
                progressBar.setStatus(DownloadState.NO_START);
                if (font.getOffsetX() == 0) {
                    progressBar.setButtonText(getString(R.string.id));
                    progressBar.setDownLoadIconRes(R.drawable.t1);
                } else {
                    progressBar.setButtonText(getString(R.string.id));
                    progressBar.setDownLoadIconRes(R.drawable.t1);
                }
            }
        }
    }

    /**
     * Acts only when startId equals the font's type. The save name must match the one showData
     * checks, so a finished download is found on the next visit; a font titled "Brush" with type 7
     * saves as "Brush/7.zip".
     */
    private void startDownload(int startId) {
        if (font.getType() == startId) {
            String saveName = font.getTitle() + "/" + font.getType() + ".zip";
            DownloadInfo downloadInfo = new DownloadInfo(saveName,
                    ResourceManager.getZipUrl(font.getType()), font.getDescription(),
                    font.getTimestamp(), 0L,0);
            enqueueDownload(downloadInfo, false, false);
        }
    }

    /**
     * Loads the font-detail ad before queueing. The download is keyed by its relative path and
     * saved to the resolved local path, and FontDownloadListener reports progress back for this
     * DownloadInfo.
     */
    private void enqueueDownload(final DownloadInfo downloadInfo, final boolean wifiOnly,
                                    final boolean useCached) {
        requestAuthorization(this);
        downloader.enqueue(downloadInfo.getPath(), 2,
                PathUtil.resolvePath(downloadInfo.getPath()), downloadInfo, wifiOnly, useCached,
                new FontDownloadListener(this,downloadInfo));
    }

    /**
     * Only the two image buttons use this activity's onClick; the progress bar's taps go to
     * FontDownloadAction instead.
     */
    private void bindListeners() {
        moreButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        progressListener = new FontDownloadAction(this);
        progressBar.setOnClickProgressBarListener(progressListener);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        fontList.setLayoutManager(linearLayoutManager);
        fontAdapter = new SectionAdapter(this);

        fontList.setAdapter(fontAdapter);
    }

    /**
     * Matches broadcasts whose action is either CameraApplication.TAG or "ACTION_FONT", on the
     * same LocalBroadcast instance that onDestroy unregisters from.
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter(CameraApplication.TAG);
        filter.addAction("ACTION_FONT");
        LocalBroadcast.getInstance(this).registerReceiver(fontReceiver,filter);
    }

    /**
     * The extra keys here must match the ones onCreate reads, or the screen falls back to id -1.
     */
    public static void launch(Context context, int fontId, int fontType) {
        Intent intent = new Intent(context, FontDetailActivity.class);
        intent.putExtra("id", fontId);
        intent.putExtra(StringConstants2.EXTRA_FONT_TYPE, fontType);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        LocalBroadcast.getInstance(this).unregisterReceiver(fontReceiver);
    }

    public void requestAuthorization(Context context) {
        AdManager.getInstance().loadAd(context,null, StringConstants2.AD_FONT_DETAIL,true, new EmptyFontCallback(this));
    }

    @Override
    public void onClick(View v) {
        // The view held as downloadButton (i1) opens the share dialog, and the one held as
        // moreButton (gh) closes the screen.
        switch (v.getId()) {
            case R.id.i1:
                new ShareDialogHelper().showShareDialog(this);
                break;
            case R.id.gh:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showData(String data) {
        // Each delivery replaces the font, so every accessor afterwards sees the new object.
        font = JsonParser.parse(data, TextStickerData.class);
        titleView.setText(getString(R.string.ds));
        fontAdapter.setData(font);
        // Built exactly as in startDownload, so it finds a zip saved by an earlier download.
        String packageName = font.getTitle() + "/" + font.getType() + ".zip";
        // Marking the font visible is what keeps updateButtonState at FINISH. Without it, the call
        // below would reset the button to NO_START.
        if (downloader.isDownloaded(PathUtil.resolvePath(packageName))) {
            progressBar.setStatus(DownloadState.FINISH);
            font.setVisible(true);
        }
        updateButtonState();
    }

    @Override
    public void showLoading() {
        stateLayout.setState(LoadState.LOADING);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        stateLayout.setState(LoadState.ERROR);
    }

    @Override
    public void hideLoading() {
        stateLayout.setState(LoadState.CONTENT);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Static accessors for the helper classes; each returns the live field, and getFont returns
     * null until showData has run.
     */
    public static int getFontId(FontDetailActivity activity) {
        return activity.fontId;
    }

    public static DownloadManager getDownloader(FontDetailActivity activity) {
        return activity.downloader;
    }

    public static DownloadButtonView getProgressBar(FontDetailActivity activity) {
        return activity.progressBar;
    }

    public static TextStickerData getFont(FontDetailActivity activity) {
        return activity.font;
    }

    public static int getFontType(FontDetailActivity activity) {
        return activity.fontType;
    }

    public static HashMap getStateCache() {
        return stateCache;
    }

    /**
     * Entry points for the helpers into the private download and button logic, with the same rules
     * as the methods they call.
     */
    public static void startDownloadFor(FontDetailActivity activity, int startId) {
        activity.startDownload(startId);
    }

    public static void refreshButtonState(FontDetailActivity activity) {
        activity.updateButtonState();
    }

    public static void enqueueDownloadFor(FontDetailActivity activity, DownloadInfo downloadInfo,
                                          boolean wifiOnly, boolean useCached) {
        activity.enqueueDownload(downloadInfo, wifiOnly, useCached);
    }
}
