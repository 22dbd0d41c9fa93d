package app.sticker;

import app.CameraApplication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import app.ui.state.StateLayout;

import com.bcorn.cermera.bctor.R;

import java.util.List;

import org.galvevex.ApiUrls;
import org.galvevex.BaseActivity;
import org.galvevex.FetchPresenter;
import org.galvevex.FetchView;
import org.galvevex.StickerStoreBackClickListener;
import org.galvevex.ImageListAdapter;
import org.galvevex.ItemClickListener;
import org.galvevex.JsonParser;
import org.galvevex.LoadState;
import org.galvevex.LocalBroadcast;
import org.galvevex.StickerReceiver;
import org.galvevex.StringConstants2;
import org.galvevex.TextStickerData;

/**
 * The sticker store: the packs on the content server, one banner each; a tap opens the pack's
 * detail. Opened from the store page (12) and from the editors' sticker panels (11, 13), which
 * pass that value on to the detail.
 */
public class StickerStoreActivity extends BaseActivity implements FetchView {

    private ImageListAdapter adapter;

    private RecyclerView recyclerView;

    private StateLayout stateLayout;

    private ImageView backButton;

    private List<TextStickerData> items;

    private int from;

    private FetchPresenter presenter = new FetchPresenter();

    private BroadcastReceiver receiver = new StickerReceiver(this);

    public static void start(Context context, int from) {
        Intent intent = new Intent(context, StickerStoreActivity.class);
        intent.putExtra(StringConstants2.EXTRA_FROM, from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticker_store);
        backButton = (ImageView) findViewById(R.id.gh);
        stateLayout = (StateLayout) findViewById(R.id.hy);
        recyclerView = (RecyclerView) findViewById(R.id.i5);
        from = getIntent().getIntExtra(StringConstants2.EXTRA_FROM, 12);

        adapter = new ImageListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener(this));
        backButton.setOnClickListener(new StickerStoreBackClickListener(this));

        IntentFilter filter = new IntentFilter(CameraApplication.TAG);
        filter.addAction("ACTION_STICKER");
        LocalBroadcast.getInstance(this).registerReceiver(receiver, filter);

        presenter.setView(this);
        presenter.fetch(ApiUrls.STICKER_LIST);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        LocalBroadcast.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public void showLoading() {
        stateLayout.setState(LoadState.LOADING);
    }

    @Override
    public void hideLoading() {
        stateLayout.setState(LoadState.CONTENT);
    }

    @Override
    public void showError(String message) {
        stateLayout.setState(LoadState.ERROR);
    }

    @Override
    public void showData(String data) {
        items = JsonParser.parseList(data, TextStickerData.class);
        adapter.replaceItems(items);
    }

    /**
     * Marks the pack with that id as downloaded.
     */
    public void onDownloaded(int id) {
        if (items != null) {
            for (TextStickerData item : items) {
                if (item.getType() == id) {
                    item.setVisible(true);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public static void refresh(StickerStoreActivity activity) {
        activity.presenter.fetch(ApiUrls.STICKER_LIST);
    }

    /** Where the store was opened from: 12 the store page, 11 or 13 an editor's sticker panel. */
    public static int getOpenTarget(StickerStoreActivity activity) {
        return activity.from;
    }
}
