/*
 * Full-screen activity that shows one RecyclerView row per drawable in imageResIds, with a
 * separately inflated header placed above the rows by the adapter. The back image finishes the
 * activity with a custom transition. A button in the header goes to a ResultClickListener and row
 * selection goes to a ResultSelectedListener, each constructed with this activity. The loader
 * field is read and written only through the static accessors.
 */
package options;

import app.CameraApplication;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bcorn.cermera.bctor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.galvevex.BaseActivity;
import org.galvevex.OptionAdapter;
import org.galvevex.ResultClickListener;
import org.galvevex.ResultSelectedListener;
import org.galvevex.StringConstants2;

public class OptionListActivity extends BaseActivity implements View.OnClickListener {

    private CameraApplication loader;
    public static final String EXTRA_KEY = StringConstants2.OPTION_EXTRA;

    private RecyclerView recyclerView;
    private OptionAdapter adapter;
    private View headerView;
    private LinearLayoutManager layoutManager;
    private String[] titles;

    public int position;

    /**
     * The order of this array fixes the row order, and each entry yields exactly one row.
     */
    private Integer[] imageResIds = {R.drawable.p9, R.drawable.pa, R.drawable.pc, R.drawable.pe, R.drawable.pg, R.drawable.pi, R.drawable.pk, R.drawable.pm, R.drawable.po,
            R.drawable.ps, R.drawable.pu, R.drawable.pw, R.drawable.py, R.drawable.q0, R.drawable.q3, R.drawable.q5, R.drawable.q7, R.drawable.q9, R.drawable.qa};

    /**
     * Each item is a map holding only the image resource id under KEY_IMAGE; with the 19 ids
     * above, the adapter receives 19 maps.
     */
    private List<Map<String, Object>> buildItems() {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < imageResIds.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put(StringConstants2.KEY_IMAGE, imageResIds[i]);
            items.add(map);
        }
        return items;
    }

    @Override
    public void onClick(View v) {
        // The transition override follows finish so the closing animation uses these two animation
        // resources.
        finish();
        overridePendingTransition(R.anim.v,R.anim.w);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aa);
        // Inflated with no parent; it is attached only once the adapter receives it as its header
        // view.
        headerView = LayoutInflater.from(this).inflate(R.layout.d8, null);
        // Fullscreen is applied after setContentView, and the window hides the status bar for this
        // activity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        headerView.findViewById(R.id.h3).setOnClickListener(new ResultClickListener(this));

        initViews();

    }

    public void initViews() {

        recyclerView = (RecyclerView) findViewById(R.id.h2);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        titles = getResources().getStringArray(R.array.a);

        ImageView back = (ImageView) findViewById(R.id.h1);

        back.setOnClickListener(this);
        adapter = new OptionAdapter(this, buildItems());
        adapter.setSelectionListener(new ResultSelectedListener(this));
        recyclerView.setAdapter(adapter);

        adapter.setHeaderView(headerView);

    }

    /**
     * Static accessors let other classes reach the private loader; setLoader returns the value it
     * stored so the call can be used as an expression.
     */
    public static CameraApplication getLoader(OptionListActivity activity) {
        return activity.loader;
    }

    public static CameraApplication setLoader(OptionListActivity activity, CameraApplication loader) {
        activity.loader = loader;
        return loader;
    }
}
