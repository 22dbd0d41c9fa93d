/*
 * Bottom row of five function buttons, filter, text, sticker, graffiti and edit, made of clickable
 * layouts with icons plus a TabLayout of custom tab views. A click resets every icon, highlights
 * the tapped one, syncs the tab and selectedIndex through setFunctionType and then tells the
 * ModeChangeListener. setFunctionType can also be called on its own to show a mode without
 * notifying the listener. onMeasure reads the selected icon's screen position once the icons have
 * a measured width.
 */
package app.ui;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bcorn.cermera.bctor.R;

import org.galvevex.EditMode;
import org.galvevex.ModeChangeListener;
import org.galvevex.ModeTabListener;

//底部功能按钮栏
public class BottomActionBar extends RelativeLayout implements View.OnClickListener {
    /**
     * Every constructor calls init, which inflates the layout into this view and then binds the
     * children.
     */
    public BottomActionBar(Context context) {
        super(context);
        init();
    }

    public BottomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private ImageView filterIcon;
    private ImageView textIcon;
    private ImageView stickerIcon;
    private ImageView graffitiIcon;
    private ImageView editIcon;
    private RelativeLayout filterLayout;
    private RelativeLayout textLayout;
    private RelativeLayout stickerLayout;
    private RelativeLayout graffitiLayout;
    private RelativeLayout editLayout;
    /**
     * Set once onMeasure finds a non-zero screen x for the selected icon; after that onMeasure
     * skips the lookup.
     */
    private boolean positionReady;
    private ModeChangeListener listener;
    private TabLayout tabLayout;
    /**
     * Index in getIconLocation's order (filter 0, sticker 1, graffiti 2, text 3, edit 4), not the
     * tab order; -1 until a mode is set or onMeasure defaults it to 0.
     */
    private int selectedIndex = -1;

    /**
     * Puts every icon back to its unselected drawable; callers then set the selected drawable on
     * one icon.
     */
    private void resetIcons() {
        filterIcon.setImageResource(R.drawable.mr);
        textIcon.setImageResource(R.drawable.mx);
        stickerIcon.setImageResource(R.drawable.mv);
        graffitiIcon.setImageResource(R.drawable.mt);
        editIcon.setImageResource(R.drawable.mp);
    }

    /**
     * Must run after the layout is inflated into this view, since every lookup searches its
     * children.
     */
    private void initViews() {
        filterIcon = findViewById(R.id.z_);
        textIcon = findViewById(R.id.zb);
        stickerIcon = findViewById(R.id.fo);
        graffitiIcon = findViewById(R.id.zd);
        editIcon = findViewById(R.id.zf);
        tabLayout = findViewById(R.id.nj);
        filterLayout = findViewById(R.id.z9);
        textLayout = findViewById(R.id.za);
        stickerLayout = findViewById(R.id.fl);
        graffitiLayout = findViewById(R.id.zc);
        editLayout = findViewById(R.id.ze);
        filterLayout.setOnClickListener(this);
        textLayout.setOnClickListener(this);
        stickerLayout.setOnClickListener(this);
        graffitiLayout.setOnClickListener(this);
        editLayout.setOnClickListener(this);

        // One custom tab per entry in iconResIds, with only the first added as selected. The field
        // initializer has already run when the constructor body calls init, so the array is set
        // here.
        for (int i = 0; i < iconResIds.length; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.cy, null);
            ImageView icon = view.findViewById(R.id.p7);
            icon.setImageResource(iconResIds[i]);
            if (i == 0) {
                tabLayout.addTab(tabLayout.newTab().setCustomView(view), true);
            } else {
                tabLayout.addTab(tabLayout.newTab().setCustomView(view), false);
            }
        }
        // Added after all tabs exist, so the initial selection of tab 0 is not reported to this
        // listener.
        tabLayout.addOnTabSelectedListener(new ModeTabListener(this));
    }

    /**
     * Five tab icons in tab order; the loop in initViews creates one tab per entry.
     */
    private int[] iconResIds = new int[]{R.drawable.dm, R.drawable.dp, R.drawable.editor_tab_sticker, R.drawable.dn, R.drawable.dl};

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ga, this);
        initViews();
    }

    /**
     * Writes the screen x and y of the icon at index into location; an index outside 0 to 4 leaves
     * location untouched.
     */
    private void getIconLocation(int index, int[] location) {
        switch (index) {
            case 0:
                filterIcon.getLocationOnScreen(location);
                break;
            case 1:
                stickerIcon.getLocationOnScreen(location);
                break;
            case 2:
                graffitiIcon.getLocationOnScreen(location);
                break;
            case 3:
                textIcon.getLocationOnScreen(location);
                break;
            case 4:
                editIcon.getLocationOnScreen(location);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch highlights its icon, then calls setFunctionType, which repeats the highlight
        // and selects the tab, and finally notifies the listener when one is set.
        int id = v.getId();
        int[] location = new int[2];
        switch (id) {
            //滤镜功能
            case R.id.z9:
                resetIcons();
                filterIcon.setImageResource(R.drawable.mq);
                filterIcon.getLocationOnScreen(location);
                setFunctionType(EditMode.MODE_FUNCTION_FILTER);
                if (listener != null) {
                    listener.onModeChanged(EditMode.MODE_FUNCTION_FILTER);
                }
                break;
            //文字功能
            case R.id.za:
                resetIcons();
                textIcon.setImageResource(R.drawable.mw);
                textIcon.getLocationOnScreen(location);
                setFunctionType(EditMode.MODE_FUNCTION_TEXT);
                if (listener != null) {
                    listener.onModeChanged(EditMode.MODE_FUNCTION_TEXT);
                }
                break;
            //贴纸
            case R.id.fl:
                resetIcons();
                stickerIcon.setImageResource(R.drawable.mu);
                stickerIcon.getLocationOnScreen(location);
                setFunctionType(EditMode.MODE_FUNCTION_STICKER);
                if (listener != null) {
                    listener.onModeChanged(EditMode.MODE_FUNCTION_STICKER);
                }
                break;
            //涂鸦
            case R.id.zc:
                resetIcons();
                graffitiIcon.setImageResource(R.drawable.ms);
                graffitiIcon.getLocationOnScreen(location);
                setFunctionType(EditMode.MODE_FUNCTION_GRAFFITI);
                if (listener != null) {
                    listener.onModeChanged(EditMode.MODE_FUNCTION_GRAFFITI);
                }
                break;
            case R.id.ze:
                resetIcons();
                editIcon.setImageResource(R.drawable.mo);
                editIcon.getLocationOnScreen(location);
                setFunctionType(EditMode.MODE_FUNCTION_EDIT);
                if (listener != null) {
                    listener.onModeChanged(EditMode.MODE_FUNCTION_EDIT);
                }
                break;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs only after a pass where the filter icon has a width. An icon x of 0 leaves
        // positionReady false, so the lookup is repeated on the next measure.
        if (filterIcon.getMeasuredWidth() > 0 && !positionReady) {
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }
            int[] iconLocation = new int[2];
            getIconLocation(selectedIndex, iconLocation);
            if (iconLocation[0] != 0) {
                positionReady = true;
            }
        }
    }

    /**
     * Highlights the icon, selects the matching tab and records selectedIndex without calling the
     * listener. Tab indices follow tab order (filter 0, text 1, sticker 2, graffiti 3, edit 4),
     * while selectedIndex follows getIconLocation; for example, sticker selects tab 2 but stores
     * 1. Any other mode changes nothing.
     */
    public void setFunctionType(EditMode function) {
        int[] location = new int[2];
        switch (function) {
            case MODE_FUNCTION_FILTER:
                resetIcons();
                filterIcon.setImageResource(R.drawable.mq);
                filterIcon.getLocationOnScreen(location);
                tabLayout.getTabAt(0).select();
                selectedIndex = 0;
                break;
            case MODE_FUNCTION_STICKER:
                resetIcons();
                stickerIcon.setImageResource(R.drawable.mu);
                stickerIcon.getLocationOnScreen(location);
                tabLayout.getTabAt(2).select();
                selectedIndex = 1;
                break;
            case MODE_FUNCTION_TEXT:
                resetIcons();
                textIcon.setImageResource(R.drawable.mw);
                textIcon.getLocationOnScreen(location);
                tabLayout.getTabAt(1).select();
                selectedIndex = 3;
                break;
            case MODE_FUNCTION_GRAFFITI:
                resetIcons();
                graffitiIcon.setImageResource(R.drawable.ms);
                graffitiIcon.getLocationOnScreen(location);
                tabLayout.getTabAt(3).select();
                selectedIndex = 2;
                break;
            case MODE_FUNCTION_EDIT:
                resetIcons();
                editIcon.setImageResource(R.drawable.mo);
                editIcon.getLocationOnScreen(location);
                tabLayout.getTabAt(4).select();
                selectedIndex = 4;
                break;
        }
    }

    /**
     * Static access to the mode listener, which stays null until one is set.
     */
    public static ModeChangeListener getListener(BottomActionBar bar) {
        return bar.listener;
    }

    /**
     * A null argument is ignored, so once a listener is set this method cannot clear it.
     */
    public void setOnBottomActionBarItemClick(ModeChangeListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }
}
