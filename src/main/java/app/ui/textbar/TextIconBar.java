/*
 * A horizontal text-and-icon menu with three fixed entries, inflated from the same layout and
 * recycler id that IconBarView uses. Labels and drawables are paired by index into maps under the
 * text menu keys, and the maps feed a MenuAdapter. Every constructor runs initView, which sets a
 * horizontal layout manager, builds the data, adds spacing and attaches the adapter. Click
 * handling is delegated to the adapter through setTextIconClickListenner, which depends on
 * initView having already created it.
 */
package app.ui.textbar;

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

import org.galvevex.SpacingDecoration;
import org.galvevex.MenuAdapter;
import org.galvevex.StringConstants2;
import org.galvevex.ActionHandler;

/**
 * 横向排列的文字图标菜单
 */
public class TextIconBar extends FrameLayout {
    private RecyclerView recyclerView;
    //适应器
    private MenuAdapter adapter;
    //数据区
    private ArrayList<Map<String, Object>> data;
    //定义显示的文字与图标
    private String[] label = {StringConstants2.TEXT_FIRST_LABEL, StringConstants2.TEXT_SECOND_LABEL, StringConstants2.TEXT_THIRD_LABEL};
    /**
     * Matched to label by index; the two arrays must stay the same length.
     */
    private Integer[] images = {R.drawable.ml, R.drawable.ky, R.drawable.mc};


    public TextIconBar(Context context) {
        super(context);
        initView();
    }

    public TextIconBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TextIconBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    //初始化数据
    public ArrayList<Map<String, Object>> getData() {
        // Builds a new list on each call; each row holds one label and its drawable id.
        ArrayList<Map<String, Object>> datas = new ArrayList<>();
        for (int i = 0; i < label.length; i++) {
            HashMap<String, Object> row = new HashMap<>();
            row.put(StringConstants2.TEXT_MENU_TEXT_KEY, label[i]);
            row.put(StringConstants2.TEXT_MENU_ICON_KEY, images[i]);
            datas.add(row);
        }
        return datas;
    }

    //注册点击事件
    public void setTextIconClickListenner(final ActionHandler handler) {
        //设置回调接口
        adapter.setListener(handler);
    }

    //初始化视图
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.g4, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.z2);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // The data is built before the adapter, which takes this list at construction.
        data = getData();
        adapter = new MenuAdapter(getContext(), data);
        recyclerView.addItemDecoration(new SpacingDecoration(10));
        recyclerView.setAdapter(adapter);
    }

}
