/*
 * A horizontal icon menu with four fixed entries. Labels and drawables are paired by index into
 * maps under the adjust text and icon keys, and the maps are handed to a ColorListAdapter. Every
 * constructor calls initView, which inflates the layout, sets a horizontal layout manager, builds
 * the data and attaches the adapter with spacing. The click listener is forwarded to the adapter,
 * so it can only be set after construction.
 */
package app.ui.iconbar;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bcorn.cermera.bctor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.galvevex.ColorListAdapter;
import org.galvevex.SpacingDecoration;
import org.galvevex.StringConstants2;
import org.galvevex.LifecycleListener;

/**
 * 横向排列的图标菜单
 */
public class IconBarView extends FrameLayout {
    private RecyclerView recyclerView;
    private ColorListAdapter adapter;

    private ArrayList<Map<String, Object>> data;
    private String[] label = {StringConstants2.ADJUST_FIRST_LABEL, StringConstants2.ADJUST_SECOND_LABEL, StringConstants2.ADJUST_THIRD_LABEL, StringConstants2.ADJUST_FOURTH_LABEL};
    /**
     * Parallel to label by index, so both arrays must keep the same length and order.
     */
    private Integer[] images = {R.drawable.jg, R.drawable.jh, R.drawable.je, R.drawable.jf};

    public IconBarView(Context context) {
        super(context);
        initView();
    }

    public IconBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IconBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 创建数据列表
     */
    public ArrayList<Map<String, Object>> getData() {
        // Builds a fresh list on each call; if images were shorter than label, indexing would
        // throw ArrayIndexOutOfBoundsException.
        ArrayList<Map<String, Object>> datas = new ArrayList<>();
        for (int i = 0; i < label.length; i++) {
            HashMap<String, Object> row = new HashMap<>();
            row.put(StringConstants2.ADJUST_TEXT_KEY, label[i]);
            row.put(StringConstants2.ADJUST_ICON_KEY, images[i]);
            datas.add(row);
        }
        return datas;
    }

    //设置选项回调
    public void setAdjustIconClickListener(LifecycleListener listener) {
        // The adapter owns the listener; this view keeps no reference to it.
        adapter.setListener(listener);

    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.g4, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.z2);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // Data must exist before the adapter is constructed, because the adapter receives this
        // list.
        data = getData();
        adapter = new ColorListAdapter(getContext(), data);
        recyclerView.addItemDecoration(new SpacingDecoration(10));
        recyclerView.setAdapter(adapter);
    }

}
