/*
 * A horizontal strip of selectable puzzle items that works in one of two modes, fixed when the
 * view is constructed by its tag. The pattern tag uses TypedAdapter type 0 with
 * PatternSelectListener; anything else uses type 1 with BackgroundSelectListener. selectCategory
 * fills the adapter and marks the first item selected, and the listeners read and replace the
 * selection through the static accessors.
 */
package widget.puzzle;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bcorn.cermera.bctor.R;

import java.util.ArrayList;
import java.util.List;

import org.galvevex.PatternSelectListener;
import org.galvevex.BackgroundSelectListener;
import org.galvevex.CellClickListener;
import org.galvevex.ResourceInfo;
import org.galvevex.StatusInfo;
import org.galvevex.StringConstants2;
import org.galvevex.TypedAdapter;

public class PuzzleBackgroundView extends FrameLayout {
    private TypedAdapter adapter;
    private RecyclerView recyclerView;
    private CellClickListener itemClickListener;
    private ResourceInfo selectedItem;
    private StatusInfo selectedBackground;

    public PuzzleBackgroundView(Context context) {
        this(context, null);
    }

    public PuzzleBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PuzzleBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView reads the tag inside the constructor, so it must already be set, as an
        // android:tag from XML is; a tag set later does not switch the adapter.
        initView();
    }

    public static TypedAdapter getAdapter(PuzzleBackgroundView view) {
        return view.adapter;
    }

    public static CellClickListener getItemClickListener(PuzzleBackgroundView view) {
        return view.itemClickListener;
    }

    public static ResourceInfo getSelectedItem(PuzzleBackgroundView view) {
        return view.selectedItem;
    }

    public static StatusInfo getSelectedBackground(PuzzleBackgroundView view) {
        return view.selectedBackground;
    }

    /**
     * Both setters return the value they store, so a caller can assign and use it in one
     * expression.
     */
    public static StatusInfo setSelectedBackground(PuzzleBackgroundView view, StatusInfo background) {
        view.selectedBackground = background;
        return background;
    }

    public static ResourceInfo setSelectedItem(PuzzleBackgroundView view, ResourceInfo item) {
        view.selectedItem = item;
        return item;
    }

    private void initPatternAdapter() {
        adapter = new TypedAdapter(getContext(), 0);
        adapter.setOnItemClickListener(new PatternSelectListener(this));
    }

    private void initBackgroundAdapter() {
        adapter = new TypedAdapter(getContext(), 1);
        adapter.setOnItemClickListener(new BackgroundSelectListener(this));
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.gd, this);
        recyclerView = findViewById(R.id.ne);
        if (StringConstants2.TAG_PATTERN.equals(getTag())) {
            initPatternAdapter();
        } else {
            initBackgroundAdapter();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    public List<Object> getPuzzBackgroundList() {
        List<Object> backgrounds = new ArrayList<>();
        // Eleven entries, each with two drawables and the flag off; selectCategory turns on the
        // first one.
        backgrounds.add(new StatusInfo(0xC1, R.drawable.ed, R.drawable.eo, false));
        backgrounds.add(new StatusInfo(0xC1, R.drawable.ee, R.drawable.wk, false));
        backgrounds.add(new StatusInfo(0xC1, R.drawable.eg, R.drawable.wm, false));
        backgrounds.add(new StatusInfo(0xC1, R.drawable.eh, R.drawable.wn, false));
        backgrounds.add(new StatusInfo(0xC1, R.drawable.ei, R.drawable.wo, false));
        backgrounds.add(new StatusInfo(0xC1, R.drawable.ej, R.drawable.wp, false));
        backgrounds.add(new StatusInfo(0xC1, R.drawable.ek, R.drawable.wq, false));
        backgrounds.add(new StatusInfo(0xC1, R.drawable.el, R.drawable.wr, false));
        backgrounds.add(new StatusInfo(0xC1, R.drawable.em, R.drawable.ws, false));
        backgrounds.add(new StatusInfo(0xC1, R.drawable.en, R.drawable.wt, false));
        backgrounds.add(new StatusInfo(0xC1, R.drawable.ef, R.drawable.wl, false));
        return backgrounds;
    }

    public List<Object> getPatternsForCategory(int category) {
        List<Object> items = new ArrayList<>();
        // Categories 1 and 2 share the same six drawables, 3 to 5 have seven each, and any other
        // value gives an empty list.
        switch (category) {
            case 1:
            case 2:
                // Every case passes 2 to createItems, so ids start at 2001 whatever the category.
                items = createItems(2, new int[]{
                        R.drawable.qy, R.drawable.qz, R.drawable.r0, R.drawable.r1,
                        R.drawable.r2, R.drawable.r3
                }, items);
                break;
            case 3:
                items = createItems(2, new int[]{
                        R.drawable.r4, R.drawable.r5, R.drawable.r6, R.drawable.r7,
                        R.drawable.r8, R.drawable.r9, R.drawable.r_
                }, items);
                break;
            case 4:
                items = createItems(2, new int[]{
                        R.drawable.ra, R.drawable.rb, R.drawable.rc, R.drawable.rd,
                        R.drawable.re, R.drawable.rf, R.drawable.rg
                }, items);
                break;
            case 5:
                items = createItems(2, new int[]{
                        R.drawable.rh, R.drawable.ri, R.drawable.rj, R.drawable.rk,
                        R.drawable.rl, R.drawable.rm, R.drawable.rn
                }, items);
                break;
            default:
                break;
        }

        return items;
    }

    private List<Object> createItems(int category, int[] srcRes, List<Object> items) {
        for (int i = 0; i < srcRes.length; i++) {
            // id = i + category * 1000 + 1; with category 2, index 0 gets 2001 and index 6 gets
            // 2007.
            items.add(new ResourceInfo(i + category * 1000 + 1, srcRes[i], false));
        }
        return items;
    }

    public void selectCategory(int category) {
        if (StringConstants2.TAG_PATTERN.equals(getTag())) {
            // The first adapter item after addAll becomes the selection; the null check covers an
            // empty result such as an unknown category.
            adapter.addAll(getPatternsForCategory(category));
            selectedItem = (ResourceInfo) adapter.getItem(0);
            if (selectedItem != null) {
                selectedItem.setVisible(true);
            }
            adapter.notifyDataSetChanged();
        } else {
            adapter.addAll(getPuzzBackgroundList());
            selectedBackground = (StatusInfo) adapter.getItem(0);
            selectedBackground.setActive(true);
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(CellClickListener listener) {
        // A null listener is ignored and the previous one kept.
        if (listener != null) {
            this.itemClickListener = listener;
        }
    }

}
