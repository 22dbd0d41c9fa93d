/*
 * Shows a three-column grid of posters fetched from the server and lets the user select several
 * and download them. The launching intent picks one of two modes: a bundle of photo paths from
 * startWithPhotos asks for posters that fit that many photos, while the group ID and name from
 * start ask for one category. FetchPresenter loads the JSON and calls back through the FetchView
 * methods, which parse it into the posters list that the adapter renders. Edit mode is toggled
 * through the header label and shows a select-all bar and a download button. Each poster's locked
 * flag is the selection mark read by countSelected, startDownloads and cancelDownloads, and static
 * accessors give other classes access to this activity's private state.
 */
package app.poster.detail;

import app.CameraApplication;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.download.DownloadButtonView;

import com.bcorn.cermera.bctor.R;

import app.ui.state.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.galvevex.AdManager;
import org.galvevex.Analytics;
import org.galvevex.ApiUrls;
import org.galvevex.BackPressClickListener;
import org.galvevex.BaseActivity;
import org.galvevex.ContextColors;
import org.galvevex.DownloadInfo;
import org.galvevex.DownloadManager;
import org.galvevex.DownloadState;
import org.galvevex.EmptyPosterCallback;
import org.galvevex.FetchPresenter;
import org.galvevex.FetchView;
import org.galvevex.JsonParser;
import org.galvevex.LoadState;
import org.galvevex.LocalBroadcast;
import org.galvevex.PathUtil;
import org.galvevex.PosterDetailAdapter;
import org.galvevex.PosterDownloadAction;
import org.galvevex.PosterDownloadListener;
import org.galvevex.PosterCloseClickListener;
import org.galvevex.PosterItemClickListener;
import org.galvevex.PosterReceiver;
import org.galvevex.PosterSelectListener;
import org.galvevex.ResourceManager;
import org.galvevex.SelectAllClickListener;
import org.galvevex.StringConstants2;
import org.galvevex.TextStickerData;

public class PosterDetailActivity
        extends BaseActivity
        implements FetchView {

    // ---------- 常量 ----------
    public static final String EXTRA_PHOTO_LIST = StringConstants2.KEY_POSTER_LIST;

    // ---------- 静态缓存 ----------
    private static HashMap<String, Boolean> downloadedFlags = new HashMap<>();

    // ---------- 路由相关 ----------
    private ArrayList<String> photoPaths;       // 选中的照片路径
    private int mode;                          // 0 = 按分类加载  1 = 按照片数加载
    String posterGroupId;                      // 分类 ID
    String posterName;                         // 分类名称

    // ---------- UI 组件 ----------
    private ImageView backButton;
    private TextView countText;
    private TextView editToggle;
    private RecyclerView posterGrid;
    private RecyclerView altGrid;
    private ImageView shareButton;
    private LinearLayout headerLayout;
    private DownloadButtonView progressBar;
    private LinearLayout editBar;
    private ImageView actionIcon;
    private StateLayout stateLayout;

    // ---------- 数据 ----------
    private PosterDetailAdapter adapter;
    private List<TextStickerData> posters = new ArrayList<>();
    FetchPresenter presenter = new FetchPresenter();

    // ---------- 下载状态 ----------
    public DownloadManager downloadManager;
    /**
     * These lists are only created here and are handed out through getPendingPosters and
     * getDownloadedPosters.
     */
    private volatile List<TextStickerData> pendingPosters = new ArrayList<>();
    private volatile List<TextStickerData> downloadedPosters = new ArrayList<>();
    /**
     * Reset by countSelected to the selected posters already downloaded; each finished download
     * adds one.
     */
    private volatile int downloadedCount = 0;
    /**
     * The number of posters whose locked flag is set; countSelected recomputes it and
     * getSelectedCount reads it.
     */
    private volatile int selectedCount = 0;

    // ---------- 广播接收器 ----------
    private BroadcastReceiver downloadReceiver = new PosterReceiver(this);

    // ---------- 入口 ----------
    public static void start(Context ctx, String groupId, String name) {
        // Category mode: no EXTRA_BUNDLE is added, and that absence is what makes onCreate choose
        // mode 0.
        Intent intent = new Intent(ctx, PosterDetailActivity.class);
        intent.putExtra(StringConstants2.EXTRA_GROUP_ID, groupId);
        intent.putExtra(StringConstants2.EXTRA_GROUP_NAME, name);
        ctx.startActivity(intent);
    }

    /**
     * 用选中的照片进入详情页，列出照片数相同的海报
     */
    public static void startWithPhotos(Context ctx, ArrayList<String> photoPaths) {
        // The photo list travels inside a nested Bundle under EXTRA_BUNDLE; the presence of that
        // bundle alone switches onCreate into mode 1.
        Intent intent = new Intent(ctx, PosterDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(EXTRA_PHOTO_LIST, photoPaths);
        intent.putExtra(StringConstants2.EXTRA_BUNDLE, bundle);
        ctx.startActivity(intent);
    }

    // ---------- UI 切换 & 数据需求 ----------
    @Override
    public void showLoading() {
        // The edit toggle is hidden while loading and shown again by hideLoading, so selection
        // cannot start on a list that is about to be replaced.
        editToggle.setVisibility(View.GONE);
        stateLayout.setState(LoadState.LOADING);
    }

    @Override
    public void showData(String json) {
        stateLayout.setState(LoadState.CONTENT);
        // The parsed list replaces posters outright, so locked flags set on earlier items are gone
        // after every successful fetch.
        posters = JsonParser.parseList(json, TextStickerData.class);
        adapter.replaceItems(posters);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 233 is handled. Its data must then carry the EXTRA_BUNDLE bundle with
        // poster JSON under POSTER, and a null parse keeps the current list.
        if (resultCode == 233) {
            List<TextStickerData> newList =
                    JsonParser.parseList(
                            data.getBundleExtra(StringConstants2.EXTRA_BUNDLE)
                                    .getString(StringConstants2.POSTER),
                            TextStickerData.class);
            if (newList != null) {
                posters = newList;
                adapter.replaceItems(posters);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.an);

        // 绑定控件
        stateLayout = (StateLayout) findViewById(R.id.hy);
        shareButton = (ImageView) findViewById(R.id.i9);
        backButton = (ImageView) findViewById(R.id.gh);
        countText = (TextView) findViewById(R.id.hx);
        editToggle = (TextView) findViewById(R.id.i_);
        altGrid = (RecyclerView) findViewById(R.id.ia);
        headerLayout = (LinearLayout) findViewById(R.id.i8);
        posterGrid = (RecyclerView) findViewById(R.id.id);
        progressBar = (DownloadButtonView) findViewById(R.id.ie);
        editBar = (LinearLayout) findViewById(R.id.ib);
        actionIcon = (ImageView) findViewById(R.id.ic);

        // 绑定事件
        editToggle.setOnClickListener(new PosterCloseClickListener(this));
        editBar.setOnClickListener(new SelectAllClickListener(this));
        Analytics.getInstance().logEvent("store_poster_detail", "");
        presenter.setView(this);

        // 初始化下载管理器
        downloadManager = DownloadManager.getInstance();
        // The receiver listens on the LocalBroadcast channel for two actions,
        // CameraApplication.TAG and "ACTION_POSTER".
        IntentFilter filter = new IntentFilter();
        filter.addAction(CameraApplication.TAG);
        filter.addAction("ACTION_POSTER");
        LocalBroadcast.getInstance(this).registerReceiver(downloadReceiver, filter);

        // 路由解析
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra(StringConstants2.EXTRA_BUNDLE);
            if (bundle != null) {
                // 选中的照片路径
                photoPaths = bundle.getStringArrayList(EXTRA_PHOTO_LIST);
                mode = 1;
            } else {
                // 分类 ID
                mode = 0;
                posterGroupId = getIntent().getStringExtra(StringConstants2.EXTRA_GROUP_ID);
                posterName = getIntent().getStringExtra(StringConstants2.EXTRA_GROUP_NAME);
            }
        }
// 更新顶部标题：海报张数 + "P" 或分类名称
        updateTitle();

        // 初始化适配器
        adapter = new PosterDetailAdapter(this);
        // Three posters per row.
        posterGrid.setLayoutManager(new GridLayoutManager(this, 3));
        posterGrid.setAdapter(adapter);
        // The adapter receives the mode and, in mode 1, the photo paths before the fetch below
        // starts, so both are in place when showData fills it.
        adapter.setMode(mode);
        // In mode 1 photoPaths is assumed non-null; a bundle without the list would fail here and
        // in updateTitle.
        if (mode == 1) {
            adapter.setPhotoPaths(photoPaths);
        }
        adapter.setClickListener(new PosterSelectListener(this));
        adapter.setOnItemClickListener(new PosterItemClickListener(this));

        progressBar.setOnClickProgressBarListener(new PosterDownloadAction(this));

        // 选择网络加载哪个接口
        if (mode == 1) {
            // Mode 1 asks for posters by photo count; for example, three photos give POSTER_DETAIL
            // + "3" + URL_SUFFIX. Mode 0 appends the group ID with no suffix.
            presenter.fetch(
                    ApiUrls.POSTER_DETAIL + photoPaths.size() + StringConstants2.URL_SUFFIX);
        } else {
            presenter.fetch(
                    ApiUrls.POSTER_DETAIL + posterGroupId);
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate, and detachView pairs with the setView
        // call made there, so both are released when the screen is destroyed.
        LocalBroadcast.getInstance(this).unregisterReceiver(downloadReceiver);
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-submits the current posters each time the screen comes back to the foreground, so
        // flag changes made while another screen was on top are shown.
        adapter.replaceItems(posters);
    }

    @Override
    public void hideLoading() {
        stateLayout.setState(LoadState.CONTENT);
        editToggle.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the AD_DOWNLOAD ad through AdManager with an EmptyPosterCallback. download() calls
     * this before every download request it starts.
     */
    public void showPermissionDialog(Activity ctx) {
        AdManager.getInstance().loadAd(
                ctx, null,
                StringConstants2.AD_DOWNLOAD,
                true,
                new EmptyPosterCallback(this));
    }

    @Override
    public void showError(String str) {
        // The error text is ignored; only the state layout changes.
        stateLayout.setState(LoadState.ERROR);
    }

    // ----------------- 辅助方法 -----------------
    private void updateTitle() {
        if (mode == 1) {
            // A title like "12P" for twelve photos.
            countText.setText(photoPaths.size() + "P");
        } else {
            countText.setText(posterName);
        }
        // The back button's listener is attached here, not with the other listeners in onCreate,
        // so it exists only after updateTitle has run.
        backButton.setOnClickListener(new BackPressClickListener(this));
    }

    /**
     * Reached through refreshAdapterOf; the null check covers calls that arrive before onCreate
     * has built the adapter.
     */
    private void refreshAdapter() {
        if (adapter != null) {
            adapter.replaceItems(posters);
            adapter.notifyDataSetChanged();
        }
    }

    private void toggleEditMode() {
        // The label text itself holds the edit-mode state. LABEL_EDIT switches to selection mode
        // and shows the select-all bar and download button, LABEL_DONE reverses that, and any
        // other text only refreshes the list.
        if (editToggle.getText().toString().equals(StringConstants2.LABEL_EDIT)) {
            editToggle.setText(StringConstants2.LABEL_DONE);
            editToggle.setTextColor(
                    ContextColors.getColor(this, R.color.bj));
            adapter.setSelectionMode(true);
            editBar.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else if (editToggle.getText().toString().equals(StringConstants2.LABEL_DONE)) {
            editToggle.setText(StringConstants2.LABEL_EDIT);
            editToggle.setTextColor(
                    ContextColors.getColor(this, R.color.bc));
            adapter.setSelectionMode(false);
            adapter.notifyDataSetChanged();
            editBar.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    private void setAllSelected(boolean flag) {
        // The locked flag on each poster is the selection mark, so this selects or clears every
        // poster.
        for (TextStickerData s : posters) {
            s.setLocked(flag);
        }
    }

    private boolean isAllSelected() {
        // Returns true for an empty list, since no poster is unlocked.
        for (TextStickerData s : posters) {
            if (!s.isLocked()) return false;
        }
        return true;
    }

    /**
     * Example: three posters, two of them locked and one of those visible, give selectedCount 2
     * and downloadedCount 1. The button then shows R.string.ib formatted with 2, and with none
     * locked it shows R.string.im.
     */
    private void countSelected() {
        selectedCount = 0;
        downloadedCount = 0;
        for (TextStickerData s : posters) {
            if (s.isLocked())
                selectedCount++;

            if (s.isLocked() && s.isVisible())
                downloadedCount++;
        }
        if (selectedCount == 0) {
            progressBar.setButtonText(getString(R.string.im));
        } else {
            progressBar.setButtonText(
                    getString(R.string.ib, selectedCount));
        }
    }

    private void cancelDownloads() {
        // Only locked posters that are not visible are touched, the same filter that
        // startDownloads uses. The path is built the same way as there, so pause addresses the
        // same key. The flag entry is dropped, so the next start uses plain download(info, false,
        // false).
        for (TextStickerData s : posters) {
            if (s.isLocked() && !s.isVisible()) {
                String path = s.getTitle() + "/" + s.getType()
                        + "." + StringConstants2.FILE_SUFFIX;
                downloadedFlags.remove(s.getDescription());
                downloadManager.pause(path);
            }
        }
    }

    private void startDownloads() {
        for (TextStickerData s : posters) {
            if (s.isLocked() && !s.isVisible()) {
                // zipName has the form title/type.FILE_SUFFIX; for example, title "a" and type "b"
                // give "a/b." plus the suffix. It is the first DownloadInfo argument and, through
                // PathUtil.getFilePath, the local file that isFinished checks.
                String zipName = s.getTitle() + "/" + s.getType()
                        + "." + StringConstants2.FILE_SUFFIX;
                DownloadInfo info = new DownloadInfo(
                        zipName,
                        ResourceManager.getZipUrl(s.getType()),
                        s.getDescription(),
                        s.getTimestamp(),
                        0L, 0);

                int status = downloadManager.getStatus(
                        info.getPath());

                // An already finished file only sets the button to FINISH. Otherwise status -1
                // starts a download, and any other status, 2 included, pauses it. The download is
                // reopened and updated when a true flag is stored under this MD5, and that flag is
                // removed first.
                if (downloadManager.isFinished(
                        PathUtil.getFilePath(zipName), info)) {
                    progressBar.setStatus(DownloadState.FINISH);
                } else {
                    Boolean flag = downloadedFlags.get(
                            info.getMd5());
                    switch (status) {
                        case -1:
                            if (flag != null && flag) {
                                downloadedFlags.remove(info.getMd5());
                                download(info, true, true);
                            } else {
                                download(info, false, false);
                            }
                            break;
                        case 2:
                            downloadManager.pause(info.getPath());
                            break;
                        default:
                            downloadManager.pause(info.getPath());
                            break;
                    }
                }
            }
        }
    }

    /**
     * Every request is preceded by the ad load in showPermissionDialog and reports through a
     * PosterDownloadListener bound to this activity and info. The local target comes from
     * PathUtil.getFilePath applied to the info path.
     */
    private void download(DownloadInfo info,
                          boolean isReopen,
                          boolean isUpdate) {
        showPermissionDialog(PosterDetailActivity.this);
        downloadManager.download(
                info.getPath(),
                0,
                PathUtil.getFilePath(info.getPath()),
                info,
                isReopen,
                isUpdate,
                new PosterDownloadListener(
                        PosterDetailActivity.this,
                        info));
    }

    /**
     * These static accessors give other classes access to this activity's private methods and
     * fields.
     */
    public static void toggleEditModeOf(PosterDetailActivity p) { p.toggleEditMode(); }

    public static void refreshAdapterOf(PosterDetailActivity p) { p.refreshAdapter(); }
    public static PosterDetailAdapter getAdapter(PosterDetailActivity p) { return p.adapter; }

    public static ArrayList getPhotoPaths(PosterDetailActivity p) { return p.photoPaths; }
    public static int getMode(PosterDetailActivity p) { return p.mode; }

    public static int getDownloadedCount(PosterDetailActivity p) { return p.downloadedCount; }
    /**
     * Post-increment: returns the count before adding one; for example, 4 returns 4 and leaves 5.
     */
    public static int incrementDownloaded(PosterDetailActivity p) { return p.downloadedCount++; }

    public static List getDownloadedPosters(PosterDetailActivity p) { return p.downloadedPosters; }
    /**
     * Returns the static map itself, which outlives each activity and is shared by all of them. It
     * is keyed by poster description in cancelDownloads and by DownloadInfo MD5 in startDownloads,
     * where a true entry makes the next start a reopened, updating download.
     */
    public static HashMap getDownloadedMap() { return downloadedFlags; }

    public static void startDownloadsOf(PosterDetailActivity p) { p.startDownloads(); }
    public static void cancelDownloadsOf(PosterDetailActivity p) { p.cancelDownloads(); }

    public static DownloadButtonView getProgressBar(PosterDetailActivity p) { return p.progressBar; }
    public static ImageView getActionIcon(PosterDetailActivity p) { return p.actionIcon; }

    public static void setAllSelectedOf(PosterDetailActivity p, boolean flag) { p.setAllSelected(flag); }
    public static boolean isAllSelectedOf(PosterDetailActivity p) { return p.isAllSelected(); }

    public static List getPendingPosters(PosterDetailActivity p) { return p.pendingPosters; }
    public static List getPosters(PosterDetailActivity p) { return p.posters; }

    public static void countSelectedOf(PosterDetailActivity p) { p.countSelected(); }

    public static int getSelectedCount(PosterDetailActivity p) { return p.selectedCount; }
}
