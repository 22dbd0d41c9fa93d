/*
 * A bottom panel with three mutually exclusive tabs: a FilterBar group view, a StickerPanel list
 * and a TextIconBar effect view, each toggled by its own button. The constructor inflates the
 * layout, fills the group bar from FilterManager, hooks the list to a PackClickListener and sets
 * the button icons. Each toggle has three outcomes. If another tab is open, it swaps to its own
 * tab instantly. If its own tab is open, it hides it and runs the expand animators. If no tab is
 * open, it runs the collapse animators and hands its tab view to CollapseEndListener. Static
 * accessors expose panelLayout and the expanded flag to those helpers.
 */
package ui.panel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bcorn.cermera.bctor.R;

import sticker.home.StickerPanel;

import org.galvevex.CollapseEndListener;
import org.galvevex.CollapseHeightUpdater;
import org.galvevex.CollapseSizeUpdater;
import org.galvevex.DeferredLoad;
import org.galvevex.DensityUtil;
import org.galvevex.EditorEventListener;
import org.galvevex.ExpandEndListener;
import org.galvevex.ExpandHeightUpdater;
import org.galvevex.ExpandSizeUpdater;
import org.galvevex.FilterManager;
import org.galvevex.PackClickListener;
import org.galvevex.StatsLogger;
import org.galvevex.StickerPopup;

import app.ui.textbar.TextIconBar;

import app.ui.filter.FilterBar;

public class FilterPanel extends FrameLayout {
    public ImageButton groupButton;
    public ImageButton listButton;
    public ImageButton closeButton;
    public ImageButton effectButton;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public RelativeLayout contentLayout;
    public FilterBar groupView;
    public StickerPanel listView;
    private RelativeLayout panelLayout;
    public TextIconBar effectView;
    /**
     * Written only through the static setExpanded; resetAll reads it to decide whether to replay
     * the expand animation.
     */
    private boolean expanded;
    public StickerPopup filterAdapter;
    EditorEventListener proxy;
    /**
     * Before layout getTop() returns 0, so in the constructor this is simply the screen height
     * reported by DensityUtil.
     */
    float offsetY;
    /**
     * While true, dispatchTouchEvent returns false, so neither this panel nor its children receive
     * touches.
     */
    private boolean touchBlocked;

    public FilterPanel(Context context) {
        this(context, null);
    }

    public FilterPanel(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FilterPanel(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(getContext()).inflate(R.layout.g2, this);
        this.groupButton = (ImageButton) findViewById(R.id.nt);
        this.listButton = (ImageButton) findViewById(R.id.nw);
        this.closeButton = (ImageButton) findViewById(R.id.o2);
        this.effectButton = (ImageButton) findViewById(R.id.o0);
        this.leftIcon = (ImageView) findViewById(R.id.z0);
        this.rightIcon = (ImageView) findViewById(R.id.z1);
        this.contentLayout = (RelativeLayout) findViewById(R.id.yz);
        this.groupView = (FilterBar) findViewById(R.id.o_);
        this.listView = (StickerPanel) findViewById(R.id.o7);
        // The panel is built before it has a parent, so its own FilterPanel check cannot see this one.
        this.listView.setStartFrom(11);
        this.panelLayout = (RelativeLayout) findViewById(R.id.yx);
        this.effectView = (TextIconBar) findViewById(R.id.o9);
        // The group bar is filled and scrolled to the top, list clicks are hooked up, and then the
        // icons are chosen from the current visibility.
        setUpFilterGroup(true);
        setupList();
        updateButtons();
        StatsLogger.logOpen();
        this.offsetY = (float) (DensityUtil.getScreenHeight(getContext()) - getTop());
    }

    private void animateIn() {
        // Panel height runs 1.0 to 2.5 and content size 1.0 to 2.0, both over 300 ms. The starting
        // height and width are read once into finals, so the updaters work from the size before
        // the run rather than from sizes changed mid-animation.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 2.5f);
        ofFloat.setDuration(300);
        final int height = this.panelLayout.getHeight();
        ofFloat.addUpdateListener(new ExpandHeightUpdater(this, height));
        ofFloat.addListener(new ExpandEndListener(this));
        ofFloat.start();
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(1.0f, 2.0f);
        ofFloat2.setDuration(300);
        final int height2 = this.contentLayout.getHeight();
        final int width = this.contentLayout.getWidth();
        ofFloat2.addUpdateListener(new ExpandSizeUpdater(this, width, height2));
        ofFloat2.start();
    }

    private void setupList() {
        StatsLogger.logRefresh();
        this.filterAdapter = new StickerPopup(getContext());
        this.listView.setOnItemClickListener(new PackClickListener(this));
    }

    private void animateOut(View view) {
        // Collapse mirrors animateIn with targets 0.4 for the panel and 0.5 for the content, over
        // the same 300 ms. The end listener receives the tab view passed in.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.4f);
        ofFloat.setDuration(300);
        final int height = this.panelLayout.getHeight();
        ofFloat.addUpdateListener(new CollapseHeightUpdater(this, height));
        ofFloat.addListener(new CollapseEndListener(this, view));
        ofFloat.start();
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(1.0f, 0.5f);
        ofFloat2.setDuration(300);
        final int height2 = this.contentLayout.getHeight();
        final int width = this.contentLayout.getWidth();
        ofFloat2.addUpdateListener(new CollapseSizeUpdater(this, width, height2));
        ofFloat2.start();
    }

    public void updateButtons() {
        StatsLogger.logRefresh();
        // Each button shows one drawable when its view is VISIBLE and the other for GONE or
        // INVISIBLE. Call this after every change to tab visibility.
        if (this.groupView.getVisibility() == View.VISIBLE) {
            this.groupButton.setImageResource(R.drawable.mq);
        } else {
            this.groupButton.setImageResource(R.drawable.mr);
        }
        if (this.listView.getVisibility() == View.VISIBLE) {
            this.listButton.setImageResource(R.drawable.mu);
        } else {
            this.listButton.setImageResource(R.drawable.mv);
        }
        if (this.effectView.getVisibility() == View.VISIBLE) {
            this.effectButton.setImageResource(R.drawable.vf);
            return;
        }
        this.effectButton.setImageResource(R.drawable.ve);
    }

    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (this.touchBlocked) {
            return false;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public void clearSelection() {
        if (this.listView != null) {
            this.listView.unregisterReceiver();
        }
    }

    public void collapse() {
        // Nothing is animated here directly: an async FilterManager load starts, and its
        // DeferredLoad callback receives false.
        runDeferred(false);
    }

    public void toggleList() {
        StatsLogger.logTab("-2");
        // With the group or effect tab open, the list is shown at once and nothing animates. With
        // the list already open, it is hidden and the expand animators run. With nothing open, the
        // collapse animators run with listView.
        boolean z = this.listView.getVisibility() == View.VISIBLE;
        if (this.groupView.getVisibility() == View.VISIBLE || this.effectView.getVisibility() == View.VISIBLE) {
            this.groupView.setVisibility(View.GONE);
            this.effectView.setVisibility(View.GONE);
            this.listView.setVisibility(View.VISIBLE);
            updateButtons();
        } else if (z) {
            this.listView.setVisibility(View.GONE);
            animateIn();
            updateButtons();
        } else {
            animateOut(this.listView);
        }
    }

    public void resetToList() {
        collapse();
        // The scroll happens immediately, while the load started by collapse may still be pending.
        this.listView.recyclerView.scrollToPosition(0);
    }

    public void resetAll() {
        // Hides all three tabs and sets every button to its closed icon without calling
        // updateButtons.
        this.groupView.setVisibility(View.GONE);
        this.listView.setVisibility(View.GONE);
        this.effectView.setVisibility(View.GONE);
        this.listButton.setImageResource(R.drawable.mv);
        getResources().getDrawable(R.drawable.mr);
        this.groupButton.setImageResource(R.drawable.mr);
        this.effectButton.setImageResource(R.drawable.ve);
        // Only when an animator helper has set expanded does a reset also replay the expand
        // animation.
        if (this.expanded) {
            animateIn();
        }
    }

    public void toggleGroup() {
        StatsLogger.logToggle();
        boolean z = this.groupView.getVisibility() == View.VISIBLE;
        if (this.listView.getVisibility() == View.VISIBLE || this.effectView.getVisibility() == View.VISIBLE) {
            this.listView.setVisibility(View.GONE);
            this.effectView.setVisibility(View.GONE);
            this.groupView.setVisibility(View.VISIBLE);
            updateButtons();
        } else if (z) {
            this.groupView.setVisibility(View.GONE);
            animateIn();
            updateButtons();
        } else {
            animateOut(this.groupView);
        }
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }

    public void toggleEffect() {
        boolean z = this.effectView.getVisibility() == View.VISIBLE;
        StatsLogger.logEffect("-3");
        // Mirrors toggleList and toggleGroup: any other open tab makes this an instant swap, so
        // the animators run only when the effect tab is the only one involved.
        if (this.groupView.getVisibility() == View.VISIBLE || this.listView.getVisibility() == View.VISIBLE) {
            this.groupView.setVisibility(View.GONE);
            this.listView.setVisibility(View.GONE);
            this.effectView.setVisibility(View.VISIBLE);
            updateButtons();
        } else if (z) {
            this.effectView.setVisibility(View.GONE);
            animateIn();
            updateButtons();
        } else {
            animateOut(this.effectView);
        }
    }

    /**
     * Only true triggers resetAll; false leaves the panel unchanged.
     */
    public void setSlibStatus(boolean z) {
        if (z) {
            resetAll();
        }
    }

    public void setUpFilterGroup(boolean topUpdate) {
        // A new filter list is built on every call, replacing the one the bar held before.
        this.groupView.setFilters(FilterManager.buildFilterList(getContext()));
        if (topUpdate) {
            this.groupView.recyclerView.scrollToPosition(0);
        }
    }

    public EditorEventListener getmProxy() {
        return this.proxy;
    }

    public void setmProxy(EditorEventListener proxy) {
        this.proxy = proxy;
    }

    /**
     * Puts the content scale back to 1, the panel translation to 0 and the alpha to 1.
     */
    public void resetTransform() {
        contentLayout.setScaleY(1.0f);
        this.contentLayout.setScaleX(1.0f);
        setTranslationY((float) 0);
        setAlpha(1.0f);
    }

    public void runDeferred(boolean resetPanel) {
        FilterManager.loadItemsAsync(new DeferredLoad(this, resetPanel));
    }

    public static RelativeLayout getPanelLayout(FilterPanel filterPanel) {
        return filterPanel.panelLayout;
    }

    /**
     * Returns the value it stored so a caller can use the assignment inline.
     */
    public static boolean setExpanded(FilterPanel filterPanel, boolean expanded) {
        filterPanel.expanded = expanded;
        return expanded;
    }
}
