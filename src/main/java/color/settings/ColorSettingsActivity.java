package color.settings;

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

import com.bcorn.cermera.bctor.R;

import app.CameraApplication;

import ui.download.DownloadButtonView;

import org.galvevex.BaseActivity;
import org.galvevex.Catalog;
import org.galvevex.ColorChangeReceiver;
import org.galvevex.DetailAdapter;
import org.galvevex.DownloadActionListener;
import org.galvevex.DownloadState;
import org.galvevex.JsonParser;
import org.galvevex.LocalBroadcast;
import org.galvevex.ResourceManager;

/**
 * One colour catalogue: its names, swatches and sample images. The button takes the catalogue
 * into the colour pickers: the selection is kept here and broadcast, and the pickers reload.
 */
public class ColorSettingsActivity extends BaseActivity implements View.OnClickListener, DownloadActionListener {
    private static final String EXTRA_CATALOG = "catalog";

    private Catalog catalog;
    private ColorSelection helper = new ColorSelection();
    private DetailAdapter adapter;
    private DownloadButtonView button;
    private BroadcastReceiver colorReceiver = new ColorChangeReceiver(this);

    /**
     * Opens the detail of one catalogue, handed over as its JSON.
     */
    public static void selectColor(Context context, Catalog catalog) {
        Intent intent = new Intent(context, ColorSettingsActivity.class);
        intent.putExtra(EXTRA_CATALOG, JsonParser.toJson(catalog));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_settings);
        ImageView backButton = (ImageView) findViewById(R.id.gh);
        TextView titleView = (TextView) findViewById(R.id.hx);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.color_settings_list);
        button = (DownloadButtonView) findViewById(R.id.color_settings_button);

        catalog = JsonParser.parse(getIntent().getStringExtra(EXTRA_CATALOG), Catalog.class);
        titleView.setText(catalog.getName());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DetailAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setData(catalog);

        backButton.setOnClickListener(this);
        button.setOnClickProgressBarListener(this);
        refreshButton();

        IntentFilter filter = new IntentFilter(CameraApplication.TAG);
        filter.addAction("ACTION_COLOR");
        LocalBroadcast.getInstance(this).registerReceiver(colorReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcast.getInstance(this).unregisterReceiver(colorReceiver);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Selects this catalogue: this screen records it and reloads ("ACTION_COLOR"), and the colour
     * pickers take it in ("ACTION_TYPE_DEIT_COLOR" with the catalogue's rank).
     */
    @Override
    public void onAction() {
        helper.setSelectedId(catalog.getRank());
        LocalBroadcast.getInstance(this).sendBroadcast(new Intent("ACTION_COLOR"));
        Intent intent = new Intent("ACTION_TYPE_DEIT_COLOR");
        intent.putExtra("download_item_id", catalog.getRank());
        LocalBroadcast.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onCancel() {
    }

    private void refreshButton() {
        if (ResourceManager.getInstance().getIds().contains(catalog.getRank())) {
            button.setStatus(DownloadState.FINISH);
        } else {
            button.setStatus(DownloadState.NO_START);
        }
    }

    public static ColorSelection getHelper(ColorSettingsActivity activity) {
        return activity.helper;
    }

    public static void reload(ColorSettingsActivity activity) {
        activity.refreshButton();
    }

    public static void notifyChanged(ColorSettingsActivity activity) {
        activity.adapter.notifyDataSetChanged();
    }
}
