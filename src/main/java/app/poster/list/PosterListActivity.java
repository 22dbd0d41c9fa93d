/*
 * Shows a two-column grid of poster categories loaded from the POSTER_LIST endpoint. onCreate
 * binds the views, attaches the adapter with an empty list, then starts the fetch. The presenter,
 * given this activity through setView, reports back through the FetchView methods: showData parses
 * the JSON into posters for the adapter, and the other methods switch the StateLayout. Item clicks
 * open entries through ItemOpenListener.
 */
package app.poster.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

import app.ui.state.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.galvevex.Analytics;
import org.galvevex.ApiUrls;
import org.galvevex.PosterListBackClickListener;
import org.galvevex.BaseActivity;
import org.galvevex.FetchPresenter;
import org.galvevex.FetchView;
import org.galvevex.ItemOpenListener;
import org.galvevex.JsonParser;
import org.galvevex.LoadState;
import org.galvevex.PosterAdapter;
import org.galvevex.StringConstants2;
import org.galvevex.TextStickerData;

public class PosterListActivity extends BaseActivity implements FetchView {
    private TextView titleView;
    private PosterAdapter adapter;
    private RecyclerView recyclerView;
    private FetchPresenter presenter = new FetchPresenter();
    private List<TextStickerData> posters = new ArrayList<>();
    private StateLayout stateLayout;

    public static void start(Context context) {
        Intent intent = new Intent(context, PosterListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        stateLayout.setState(LoadState.LOADING);
    }

    @Override
    public void showData(String str) {
        stateLayout.setState(LoadState.CONTENT);
        // The parsed list replaces the field, so the adapter shows the latest response rather than
        // a merge with older items.
        posters = JsonParser.parseList(str, TextStickerData.class);
        adapter.replaceItems(posters);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.am);
        stateLayout = (StateLayout) findViewById(R.id.hy);
        titleView = (TextView) findViewById(R.id.i6);
        recyclerView = (RecyclerView) findViewById(R.id.i7);
        findViewById(R.id.gh).setOnClickListener(new PosterListBackClickListener(this));
        presenter.setView(this);

        titleView.setVisibility(View.VISIBLE);
        titleView.setText(StringConstants2.POSTER);

        adapter = new PosterAdapter(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemOpenListener(this));
        // The grid starts from the empty initial list until showData replaces it.
        adapter.replaceItems(posters);

        presenter.fetch(ApiUrls.POSTER_LIST);

        Analytics.getInstance().logEvent("store_poster_list", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy ends the link that setView made in onCreate.
        presenter.detachView();
    }

    @Override
    public void hideLoading() {
        stateLayout.setState(LoadState.CONTENT);
    }

    @Override
    public void showError(String str) {
        // The error text is not shown; only the error state appears.
        stateLayout.setState(LoadState.ERROR);
    }
}
