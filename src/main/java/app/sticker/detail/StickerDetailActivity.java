package app.sticker.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.state.StateLayout;

import ui.download.DownloadButtonView;

import com.bcorn.cermera.bctor.R;

import java.util.HashMap;

import org.galvevex.AdManager;
import org.galvevex.ApiUrls;
import org.galvevex.BaseActivity;
import org.galvevex.DownloadCallback;
import org.galvevex.DownloadInfo;
import org.galvevex.DownloadListener;
import org.galvevex.DownloadManager;
import org.galvevex.DownloadState;
import org.galvevex.FetchPresenter;
import org.galvevex.FetchView;
import org.galvevex.StickerDetailBackClickListener;
import org.galvevex.GridSpanLookup;
import org.galvevex.JsonParser;
import org.galvevex.LoadState;
import org.galvevex.OpenPanelClickListener;
import org.galvevex.PathUtil;
import org.galvevex.ProductAdapter;
import org.galvevex.StringConstants2;
import org.galvevex.StubDownloadListener;
import org.galvevex.TextStickerData;

/**
 * One sticker pack fetched by id: its head image, name and the previews of its stickers, with the
 * download button (download, pause, then "use"). The download unpacks into the sticker folder the
 * panels read. Helper classes reach its state through the static accessors at the end.
 */
public class StickerDetailActivity extends BaseActivity implements FetchView {

    /** The pack; null until showData has run. */
    public TextStickerData sticker;

    private int stickerIndex;

    private int openTarget;

    private RecyclerView recyclerView;

    private ProductAdapter adapter;

    private DownloadButtonView downloadButton;

    private TextView titleView;

    private StateLayout stateLayout;

    private DownloadManager downloader;

    /**
     * Static, so one map is shared by every instance; keyed by a download's key.
     */
    private static HashMap<String, Boolean> resumeFlags = new HashMap<>();

    private FetchPresenter presenter = new FetchPresenter();

    /**
     * from: where the store was opened, handed on to FilterManager.openFeature on "use".
     */
    public static void start(Context context, int id, int from) {
        Intent intent = new Intent(context, StickerDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra(StringConstants2.EXTRA_FROM, from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ak);
        ImageView backButton = (ImageView) findViewById(R.id.gh);
        ImageView shareButton = (ImageView) findViewById(R.id.i1);
        titleView = (TextView) findViewById(R.id.hx);
        recyclerView = (RecyclerView) findViewById(R.id.i4);
        downloadButton = (DownloadButtonView) findViewById(R.id.i2);
        stateLayout = (StateLayout) findViewById(R.id.hy);
        stickerIndex = getIntent().getIntExtra("id", -1);
        openTarget = getIntent().getIntExtra(StringConstants2.EXTRA_FROM, -1);
        downloader = DownloadManager.getInstance();

        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new GridSpanLookup(this));
        recyclerView.setLayoutManager(manager);
        adapter = new ProductAdapter(this);
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(new StickerDetailBackClickListener(this));
        shareButton.setOnClickListener(new OpenPanelClickListener(this));
        downloadButton.setOnClickProgressBarListener(new DownloadCallback(this));

        presenter.setView(this);
        presenter.fetch(ApiUrls.STICKER_DETAIL_URL + stickerIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * The pack counts as downloaded when its zip, "title/type.zip", is on the phone.
     */
    @Override
    public void showData(String data) {
        sticker = JsonParser.parse(data, TextStickerData.class);
        titleView.setText(sticker.getSubtitle());
        adapter.setProduct(sticker);
        String key = sticker.getTitle() + "/" + sticker.getType() + "." + StringConstants2.STICKER_FILE_EXT;
        if (downloader.isDownloaded(PathUtil.resolve(key))) {
            sticker.setVisible(true);
        }
        downloadButton.setStatus(sticker.isVisible() ? DownloadState.FINISH : DownloadState.NO_START);
    }

    @Override
    public void showLoading() {
        stateLayout.setState(LoadState.LOADING);
        downloadButton.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        stateLayout.setState(LoadState.CONTENT);
        downloadButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        stateLayout.setState(LoadState.ERROR);
    }

    /**
     * A sticker pack download (type 1), after the ad load for the sticker slot.
     */
    private void download(DownloadInfo info, boolean resumable, boolean startAutomatically) {
        AdManager.getInstance().loadAd(this, null, StringConstants2.AD_SLOT_STICKER, true,
                new StubDownloadListener(this));
        downloader.download(info.getPath(), 1, PathUtil.getStorePath(info.getPath()), info, resumable,
                startAutomatically, new DownloadListener(this, info));
    }

    public static void startDownload(StickerDetailActivity activity, DownloadInfo info, boolean resumable,
                                     boolean startAutomatically) {
        activity.download(info, resumable, startAutomatically);
    }

    public static DownloadManager getDownloader(StickerDetailActivity activity) {
        return activity.downloader;
    }

    public static DownloadButtonView getDownloadButton(StickerDetailActivity activity) {
        return activity.downloadButton;
    }

    public static HashMap getResumeFlags() {
        return resumeFlags;
    }

    /** The pack's id. */
    public static int getStickerIndex(StickerDetailActivity activity) {
        return activity.stickerIndex;
    }

    /** Where the store was opened from: 12 the store page, 11 or 13 an editor's sticker panel. */
    public static int getOpenTarget(StickerDetailActivity activity) {
        return activity.openTarget;
    }
}
