/*
 * Shows a single-column list of colour groups read from the app config. onCreate sets the back
 * button to close the screen and sets the title. It then fills a ColorGroupAdapter from the
 * config's links, or from an empty list when there are none, and passes item clicks to
 * FontItemClickListener. Each creation also logs a store_color_list analytics event.
 */
package app.color;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

import app.ui.state.StateLayout;

import java.util.ArrayList;
import java.util.Vector;

import org.galvevex.Analytics;
import org.galvevex.BaseActivity;
import org.galvevex.CloseClickListener;
import org.galvevex.ColorGroupAdapter;
import org.galvevex.ConfigManager;
import org.galvevex.FontItemClickListener;

public class ColorListActivity extends BaseActivity {
    private ImageView backButton;
    private TextView titleView;
    private StateLayout stateLayout;
    private RecyclerView recyclerView;
    private ColorGroupAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, ColorListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai);

        backButton = (ImageView) findViewById(R.id.gh);
        titleView = (TextView) findViewById(R.id.hx);
        stateLayout = (StateLayout) findViewById(R.id.hy);
        recyclerView = (RecyclerView) findViewById(R.id.hz);

        backButton.setOnClickListener(new CloseClickListener(this));
        titleView.setText(getString(R.string.i8));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ColorGroupAdapter(this);
        adapter.clear();
        // getLinks may return null; the check below turns that into an empty Vector, so addAll
        // always gets a collection and the screen shows no rows instead of failing.
        Vector colorGroupInfos = ConfigManager.getConfig(this).getLinks();
        if (colorGroupInfos == null) {
            colorGroupInfos = new Vector<>();
        }

        // The items are copied into a new ArrayList, so later changes to the config's Vector do
        // not reach the adapter.
        adapter.addAll(new ArrayList(colorGroupInfos));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FontItemClickListener(this));
        Analytics.getInstance().logEvent("store_color_list", "");
    }
}
