/*
 * Shows the store's font list in a three-column grid. onCreate finds the views, reads an optional
 * request index and asks a FetchPresenter to fetch the store font list URL, with this activity as
 * its FetchView. The presenter's callbacks switch the StateLayout between loading, content and
 * error. showData parses the JSON into TextStickerData items and hands them to the adapter.
 * startForResult passes the request index both as an extra and as the request code, and onDestroy
 * detaches the presenter.
 */
package app.store.font;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bcorn.cermera.bctor.R;

import app.ui.state.StateLayout;

import java.util.List;

import org.galvevex.Analytics;
import org.galvevex.ApiUrls;
import org.galvevex.BaseActivity;
import org.galvevex.DisplayUtils;
import org.galvevex.FetchPresenter;
import org.galvevex.FetchView;
import org.galvevex.FinishClickListener;
import org.galvevex.ItemAdapter;
import org.galvevex.ItemSelectListener;
import org.galvevex.JsonParser;
import org.galvevex.LoadState;
import org.galvevex.SpacingItemDecoration;
import org.galvevex.StringConstants2;
import org.galvevex.TextStickerData;

public class StoreFontListActivity extends BaseActivity implements FetchView {

    private ItemAdapter adapter;

    private RecyclerView recyclerView;

    private List<TextStickerData> items;

    private FetchPresenter presenter = new FetchPresenter();

    private ImageView backButton;

    private StateLayout stateLayout;

    /**
     * Static accessor for other classes; holds -1 when the activity was opened without the extra.
     */
    public static int getRequestIndex(StoreFontListActivity activity){
        return activity.requestIndex;
    }

    private int requestIndex;

    public static void start(Context context){
        Intent intent = new Intent(context, StoreFontListActivity.class);
        context.startActivity(intent);
    }

    public static void startForResult(Context context, int requestIndex){
        // A context that is not an Activity starts nothing, since startActivityForResult needs an
        // Activity.
        if(context instanceof Activity){
            Activity activity = (Activity) context;

            Intent intent = new Intent(context, StoreFontListActivity.class);
            intent.putExtra(StringConstants2.KEY_REQUEST_INDEX, requestIndex);
            activity.startActivityForResult(intent,requestIndex);
        }
    }

    @Override
    public void showLoading() {
        stateLayout.setState(LoadState.LOADING);
    }

    @Override
    public void showData(String data) {
        // Each call replaces the whole list rather than appending.
        items = JsonParser.parseList(data, TextStickerData.class);
        adapter.updateItems(items);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.al);
        backButton = (ImageView) findViewById(R.id.gh);
        stateLayout = (StateLayout) findViewById(R.id.hy);
        recyclerView = (RecyclerView) findViewById(R.id.i5);

        if(getIntent() != null){
            // start() sends no extra, so the default -1 applies.
            requestIndex = getIntent().getIntExtra(StringConstants2.KEY_REQUEST_INDEX, -1);
        }

        adapter = new ItemAdapter(this);

        GridLayoutManager  manager = new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new SpacingItemDecoration(this, DisplayUtils.dpToPx(this,25)));

        adapter.setOnItemClickListener(new ItemSelectListener(this));

        backButton.setOnClickListener(new FinishClickListener(this));

        // The view is attached before fetch so the presenter has a target for its callbacks;
        // onDestroy undoes it.
        presenter.setView(this);
        presenter.fetch(ApiUrls.STORE_FONT_LIST);
        Analytics.getInstance().logEvent("store_font_list","");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void hideLoading() {
        stateLayout.setState(LoadState.CONTENT);
    }

    @Override
    public void showError(String err) {
        // The err text is not displayed; only the error view is shown.
        stateLayout.setState(LoadState.ERROR);
    }
}
