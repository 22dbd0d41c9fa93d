/*
 * Hosts the photo editor screen: it inflates one layout, binds its buttons, popups and panels to
 * listener objects built around this view, and switches among filter, sticker, text, graffiti and
 * adjust functions. The chosen function is kept in function, and panelShown records whether an
 * edit has started in it. switchMode sets both, commitEdit and applyFunction act on them, and
 * showMainPanel returns to the tab row. The static PhotoEditFragment.originBitmap is the image the
 * functions start from, and commitEdit replaces it when edits are flattened. Host code drives the
 * lifecycle and hears back through the EditorEventListener set with setmIProxy.
 */
package app.editor.view;

import app.CameraApplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.support.v7.app.AlertDialog;

import com.bcorn.cermera.bctor.R;

import app.graffiti.view.GraffitiBar;

import app.gl.view.OpenGlSurfaceView;

import java.io.File;
import java.util.List;

import view.PhotoEditView;

import sticker.home.StickerPanel;

import app.ui.bottombar.BottomBarView;

import org.galvevex.Analytics;
import org.galvevex.TaskQueue;
import org.galvevex.SurfaceParams;
import org.galvevex.Account;
import org.galvevex.StringConstants2;
import org.galvevex.EditorEventListener;
import org.galvevex.EditorEvent;
import org.galvevex.PhotoEditFragment;
import org.galvevex.ContentPresenter;
import org.galvevex.ContentView;
import org.galvevex.FilterManager;
import org.galvevex.EditorTrace;
import org.galvevex.EditorLog;
import org.galvevex.DensityUtil;
import org.galvevex.DialogCancelClickListener;
import org.galvevex.ConfirmButtonClickListener;
import org.galvevex.GraffitiIconClickListener;
import org.galvevex.PickerItemClickListener;
import org.galvevex.GraffitiColorListener;
import org.galvevex.EditorPanelListener;
import org.galvevex.EditorTextListener;
import org.galvevex.StickerTextListener;
import org.galvevex.InputCloseListener;
import org.galvevex.TextOverlayColorListener;
import org.galvevex.TextEditRequestListener;
import org.galvevex.BackHomeClickListener;
import org.galvevex.TextPanelTypefaceListener;
import org.galvevex.ConfirmListener;
import org.galvevex.CancelListener;
import org.galvevex.ViewTouchListener;
import org.galvevex.PhotoLoadListener;
import org.galvevex.PhotoBitmapCallback;
import org.galvevex.SaveImageRunnable;
import org.galvevex.SaveCallback;
import org.galvevex.ExportRunnable;
import org.galvevex.EditorFilterSelectListener;
import org.galvevex.StickerGridClickListener;
import org.galvevex.TextChangedListener;
import org.galvevex.FilterTabClickListener;
import org.galvevex.StickerTabClickListener;
import org.galvevex.TextTabClickListener;
import org.galvevex.GraffitiTabClickListener;
import org.galvevex.ModeListener;
import org.galvevex.EditMode;
import org.galvevex.ColorPickerPopup;
import org.galvevex.ColorListPopup;
import org.galvevex.StickerPopup;
import org.galvevex.ItemPickerPopup;
import org.galvevex.InputPopup;
import org.galvevex.AsyncChain;
import org.galvevex.MainThreadSchedulers;
import org.galvevex.BackgroundSchedulers;

import app.ui.textbar.TextIconBar;

import app.ui.filter.FilterBar;

import app.adjust.ColorAdjustView;

public class EditorView extends RelativeLayout implements View.OnClickListener, ContentView {
    /**
     * Copied from the application's mode each time subscribeEvents runs, just before the apply
     * runnable is queued.
     */
    public int mode;
    /**
     * 背景
     */
    private OpenGlSurfaceView photoView;
    /**
     * The GraffitiBar; switchMode shows it only in graffiti mode, and its icon clicks go to a
     * GraffitiIconClickListener.
     */
    private GraffitiBar filterLayoutView;
    /**
     * 主面板
     */
    private RelativeLayout mainPanel;
    /**
     * 可编辑的面板和效果
     */
    private RelativeLayout editPanel;
    /**
     * Four tab buttons and the confirm button; initPanels gives each its own listener object built
     * around this view.
     */
    private ImageButton stickerTabButton, textTabButton, filterTabButton, graffitiTabButton, confirmButton;
    /**
     * 可编辑区域的图片展示
     */
    private PhotoEditView photoEditor;
    /**
     * 页面显示的标志
     */
    private String tagValue;
    private FilterBar filterBar;
    /**
     * Currently selected function, or null when none. It is set by switchMode, and commitEdit
     * clears it when no edit has started; applyFunction and commitEdit branch on it.
     */
    private EditMode function;
    /**
     * The popups below are created in initPanels, not found in the layout, so they stay null until
     * initPanels has run.
     */
    private ColorListPopup stickerPanel;
    private ColorPickerPopup graffitiPanel;
    private ColorPickerPopup textOverlay;
    public View overlayView;
    private ItemPickerPopup textPanel;
    private StickerPopup textPanelView;
    /**
     * When true, the next showContent call scrolls the sticker grid to its saved item and then
     * clears the flag.
     */
    public boolean pendingSticker;
    private InputPopup textEditor;
    /**
     * Told of every switchMode call, including a null mode, before any view changes.
     */
    private ModeListener functionChangeListener;
    /**
     * True once an edit has started in the current function, through onEditStarted. It decides
     * which path commitEdit takes and whether finishEditing commits, and is cleared by
     * showMainPanel, switchTo, switchMode and the dialog button in onClick.
     */
    private boolean panelShown;
    private AlertDialog dialog;
    private ImageButton dialogButton;
    private ColorAdjustView adjustView;
    public BottomBarView bottomBar;
    /**
     * The context passed to the constructor; it inflates the main layout and converts the dialog
     * width from dp in showDialog.
     */
    private Context appContext;
    /**
     * 结束编辑的按钮
     */
    private ImageButton finishButton;
    private View hintView;
    /**
     * Root of the inflated editor layout; every child view field is looked up inside it before it
     * is added to this layout.
     */
    private View dialogContent;
    /**
     * Content of the confirmation dialog, inflated in initTextDialog; showDialog installs it only
     * after show().
     */
    private View dialogView;
    StickerPanel stickerGrid;
    TextIconBar textIconBar;
    /**
     * Created and attached with this view as its ContentView in init; loadContent is called again
     * from refreshPanels, releasePresenter and request code 9527.
     */
    ContentPresenter presenter;

    /**
     * Every constructor calls init, so the views exist right after construction whichever
     * constructor is used.
     */
    public EditorView(Context context) {
        super(context);
        init(context);
    }

    // Shows the bottom bar the first time an edit starts in the current function
    private void onEditStarted() {
        // Only the first call after a reset does anything; later calls find panelShown already
        // true.
        if (!panelShown) {
            if (bottomBar.getVisibility() != VISIBLE) {
                bottomBar.setVisibility(VISIBLE);
            }
            panelShown = true;
        }
    }

    /**
     * Returns to the tab row: main panel shown, edit panel and bottom bar hidden, and panelShown
     * cleared so the next function starts with no edit.
     */
    void showMainPanel() {
        panelShown = false;
        mainPanel.setVisibility(VISIBLE);
        editPanel.setVisibility(GONE);
        bottomBar.setVisibility(GONE);
    }

    /**
     * Asks the presenter to load content again; does nothing when there is no presenter.
     */
    public void releasePresenter() {
        if (presenter != null) {
            presenter.loadContent();
        }
    }

    /**
     * Commits only when an edit has started, but queues the apply runnable through subscribeEvents
     * in either case and then clears panelShown.
     */
    public void finishEditing() {
        if (panelShown) {
            commitEdit();
        }
        subscribeEvents();
        panelShown = false;
    }

    /**
     * Leaves the edit panel for the main panel, reloads the shared bitmap and selects filter mode
     * when that bitmap is usable, then shows and resumes the GL surface, clears edits and
     * refreshes the panels.
     */
    public void resumeEditing() {
        if (editPanel.getVisibility() == VISIBLE) {
            mainPanel.setVisibility(VISIBLE);
            editPanel.setVisibility(GONE);
        }
        // A null or recycled bitmap skips both the reload and the filter switch, so function keeps
        // whatever value it had.
        if (PhotoEditFragment.originBitmap != null && !PhotoEditFragment.originBitmap.isRecycled()) {
            refreshBitmap();
            switchMode(EditMode.MODE_FUNCTION_FILTER, true);
        }
        showPhotoView();
        setVisibility(VISIBLE);
        // Resumes the GL surface; paired with the onPause call in pauseEditing.
        photoView.onResume();
        photoEditor.clearAllEdits();
        refreshPanels();
    }

    public EditorEventListener getmIProxy() {
        return mIProxy;
    }

    /**
     * Each panel is null-checked because the popups only exist after initPanels; the sticker grid
     * is reloaded through the presenter rather than directly.
     */
    public void refreshPanels() {
        if (textPanel != null) {
            textPanel.listView.refresh();
        }
        if (stickerGrid != null) {
            if (presenter != null) {
                presenter.loadContent();
            }
        }
        if (textOverlay != null) {
            textOverlay.resetPicker();
        }
        if (graffitiPanel != null) {
            graffitiPanel.resetPicker();
        }
    }

    /**
     * Creates the popups and binds every listener; each listener object receives only this view.
     */
    public void initPanels() {
        // The filter list is built from the context before the selection listener is attached.
        filterBar.setFilters(FilterManager.buildFilterList(getContext()));
        EditorLog.reset();
        filterBar.setOnFilterSelectedListener(new EditorFilterSelectListener(this));
        textPanelView = new StickerPopup(getContext());
        stickerGrid.setOnItemClickListener(new StickerGridClickListener(this));
        textPanelView.setOnStickerSelectedListener(new TextChangedListener(this));
        filterTabButton.setOnClickListener(new FilterTabClickListener(this));
        stickerTabButton.setOnClickListener(new StickerTabClickListener(this));
        textTabButton.setOnClickListener(new TextTabClickListener(this));
        graffitiTabButton.setOnClickListener(new GraffitiTabClickListener(this));
        confirmButton.setOnClickListener(new ConfirmButtonClickListener(this));
        stickerPanel = new ColorListPopup(getContext());
        graffitiPanel = new ColorPickerPopup(getContext(), EditMode.MODE_FUNCTION_GRAFFITI);
        filterLayoutView.setOnGraffitiIconClcikListen(new GraffitiIconClickListener(this));
        // getPicker may return null, so the picker click listener is attached only when a picker
        // exists.
        if (stickerPanel.getPicker() != null) {
            stickerPanel.getPicker().setOnItemClickListener(new PickerItemClickListener(this));
        }
        graffitiPanel.setColorClickListener(new GraffitiColorListener(this));
        photoEditor.setOnGraffitStartEditListener(new EditorPanelListener(this));
        textOverlay = new ColorPickerPopup(getContext(), EditMode.MODE_FUNCTION_TEXT);
        textPanel = new ItemPickerPopup(getContext());
        textEditor = new InputPopup(getContext());
        textIconBar.setTextIconClickListenner(new EditorTextListener(this));
        textEditor.setSubmitListener(new StickerTextListener(this));
        textEditor.setOnDismissListener(new InputCloseListener(this));
        textOverlay.setColorClickListener(new TextOverlayColorListener(this));
        photoEditor.setOnTextViewClickListner(new TextEditRequestListener(this));
        textPanel.setItemClickListener(new TextPanelTypefaceListener(this));//字体
        photoEditor.setOnGraffitStartEditListener(new ConfirmListener(this));
        photoEditor.setOnStickerEditStateChangeListener(new CancelListener(this));
        bottomBar.setOnBottomClickListener(new ViewTouchListener(this));
        adjustView.setOnAdjustViewListener(new PhotoLoadListener(this));
    }

    /**
     * Restores the saved position for the sticker and text functions; any other function does
     * nothing here.
     */
    public void showFunction(EditMode function) {
        switch (function) {
            case MODE_FUNCTION_STICKER:
                stickerGrid.scrollToSavedItem();
                break;
            case MODE_FUNCTION_TEXT:
                textPanel.listView.selectSavedFont();
                break;

        }
    }

    /**
     * Hides the view first, then applies the current function's pending work, pauses the GL
     * surface and hides it; resumeEditing reverses these steps.
     */
    public void pauseEditing() {
        setVisibility(INVISIBLE);
        applyFunction();
        EditorTrace.markIdle();
        photoView.onPause();
        hidePhotoView();
    }

    /**
     * Finishes the current function without flattening: adjust is reset and hidden with the origin
     * bitmap put back, filter is reset, and sticker refreshes its grid before sharing the confirm
     * step with graffiti and text. Does nothing when function is null, and leaves function
     * unchanged.
     */
    private void applyFunction() {
        if (function != null) {
            switch (function) {
                case MODE_FUNCTION_EDIT:
                    adjustView.reset();
                    adjustView.setVisibility(GONE);
                    photoEditor.setPhotoView(PhotoEditFragment.originBitmap);
                    break;
                case MODE_FUNCTION_FILTER:
                    filterBar.reset();
                    break;
                case MODE_FUNCTION_STICKER:
                    stickerGrid.refreshAdapter();
                    // falls through
                case MODE_FUNCTION_GRAFFITI:
                case MODE_FUNCTION_TEXT:
                    photoEditor.confirmCurrentEdit();
                    break;
                default:
                    break;
            }
            // Makes sure the edit canvas is visible again before returning to the main panel.
            if (photoEditor.getVisibility() == GONE) {
                photoEditor.setVisibility(VISIBLE);
            }
            showMainPanel();
        }
    }

    /**
     * Detaches the presenter, unregisters the sticker grid and the font list, and refreshes both
     * colour pickers; each step is skipped when its target is null.
     */
    public void resumePanels() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (stickerGrid != null) {
            stickerGrid.unregisterReceiver();
        }
        if (textPanel != null) {
            textPanel.listView.unregister();
        }
        if (graffitiPanel != null) {
            graffitiPanel.refreshPicker();
        }
        if (textOverlay != null) {
            textOverlay.refreshPicker();
        }
    }

    public void showPhotoView() {
        photoView.setVisibility(VISIBLE);
    }

    void hidePhotoView() {
        photoView.setVisibility(GONE);
    }

    public EditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The file is handed to the background IO scheduler and the result delivered on the
     * main-thread scheduler to a SaveCallback bound to this view.
     */
    private void decodeAndSetFile(File file) {
        AsyncChain.from(file).workOn(BackgroundSchedulers.io())
                .deliverOn(MainThreadSchedulers.main())
                .subscribe(new SaveCallback(this));
    }

    /**
     * Same as switchMode with isFromUser false, so no analytics event is logged.
     */
    public void switchFunction(EditMode function) {
        switchMode(function, false);
    }

    /**
     * getWindow is used only after show(); the content view is set, then the window width is set
     * to 340 dp converted to pixels.
     */
    public void showDialog() {
        dialog.show();
        dialog.setContentView(dialogView);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = DensityUtil.dpToPx(appContext, 340.0F);
        dialog.getWindow().setAttributes(attributes);
    }

    @Override
    public void onClick(View v) {
        EditorLog.tick();
        // This local shadows the field, so the dialog branch must write this.panelShown to clear
        // the field itself; both buttons act only while the edit panel is hidden.
        boolean panelShown = editPanel.getVisibility() == VISIBLE;
        if (!panelShown) {
            switch (v.getId()) {
                case R.id.o4:
                    finishEditing();
                    break;
                case R.id.od:
                    showDialog();
                    this.panelShown = false;
                    break;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean res = super.onTouchEvent(event);
        return getVisibility() == VISIBLE ? true : res;
    }

    public void refreshText() {
        // textPanel itself is not null-checked, so this must run after initPanels.
        if (textPanel.listView != null) {
            textPanel.listView.refresh();
        }
    }

    /**
     * Two paths. With no edit started, pending sticker or adjust changes are dropped and the
     * function is cleared. With an edit started, filter is captured asynchronously through
     * PhotoBitmapCallback. Sticker, text and graffiti are flattened into a new bitmap, which
     * becomes the shared origin and the editor's photo. Edit reverts in both paths.
     */
    public void commitEdit() {
        if (!panelShown) {
            photoEditor.commitSticker();
            if (function == EditMode.MODE_FUNCTION_EDIT) {
                adjustView.revert();
                adjustView.setVisibility(GONE);
            } else if (function == EditMode.MODE_FUNCTION_GRAFFITI) {
                photoEditor.setMode(EditMode.MODE_FUNCTION_NOEDIT);
            }
            // With function cleared, a later applyFunction call does nothing.
            function = null;
            showMainPanel();
        } else {
            if (function == EditMode.MODE_FUNCTION_FILTER) {
                // The filter result arrives later through PhotoBitmapCallback; showMainPanel below
                // runs without waiting for it.
                photoView.saveBitmap(new PhotoBitmapCallback(this));
            } else if (function == EditMode.MODE_FUNCTION_EDIT) {
                adjustView.revert();
                adjustView.setVisibility(GONE);
            } else {
                Bitmap bitmap = photoEditor.renderToBitmap();
                photoView.setImage(bitmap, SurfaceParams.CENTER_INSIDE);
                photoEditor.confirmCurrentEdit();
                setStaticBitmap(bitmap);
                photoEditor.setPhotoView(bitmap);
                // Graffiti alone is also switched to no-edit mode, as in the not-started path.
                if (function == EditMode.MODE_FUNCTION_GRAFFITI) {
                    photoEditor.setMode(EditMode.MODE_FUNCTION_NOEDIT);
                }
            }
            showMainPanel();
            EditorTrace.markCommit();
        }
    }

    public void setFunctionChangeListener(ModeListener functionChangeListener) {
        this.functionChangeListener = functionChangeListener;
    }

    public void setFunctionType(EditMode function) {
        // No-op when bottomBar is null.
        if (bottomBar != null) {
            bottomBar.setFunctionType(function);
        }
    }

    /**
     * Receives events from notifyEvent; while it is null, events are dropped.
     */
    EditorEventListener mIProxy;

    public void setmIProxy(EditorEventListener mIProxy) {
        this.mIProxy = mIProxy;
    }

    /**
     * A single instance, so subscribeEvents can cancel the same runnable before posting it again.
     */
    Runnable applyRunnable = new SaveImageRunnable(this);

    /**
     * JPEG quality of the saved photo.
     */
    public int saveOptions = 100;

    /**
     * Replaces the shared origin bitmap that refreshBitmap, switchMode and the adjust view read;
     * the previous bitmap is not recycled here.
     */
    public static void setStaticBitmap(Bitmap bitmap) {
        PhotoEditFragment.originBitmap = bitmap;
    }

    @Override
    public void showLoading() {
        EditorLog.step("");
    }

    @Override
    public void hideLoading() {
        EditorLog.end();
    }

    /**
     * With a usable origin bitmap this emits EDITSAVESTART and posts an ExportRunnable to the
     * named render queue; otherwise it emits EDITSAVEFINISH at once, with no start event.
     */
    public void saveImage() {
        if (PhotoEditFragment.originBitmap != null && !PhotoEditFragment.originBitmap.isRecycled()) {
            EditorLog.begin("8");
            notifyEvent(EditorEvent.EDITSAVESTART);
            TaskQueue.named("renderOriginImage").post(new ExportRunnable(this));
        } else {
            notifyEvent(EditorEvent.EDITSAVEFINISH);
        }
    }

    public EditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EditorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Order: presenter attached and loading, then views built, then the GL surface left invisible
     * until showPhotoView runs.
     */
    void init(Context context) {
        EditorLog.begin("");
        appContext = context;
        presenter = new ContentPresenter();
        presenter.attachView(this);
        presenter.loadContent();
        initViews();
        EditorTrace.markStart();
        photoView.setVisibility(INVISIBLE);
    }

    /**
     * Builds the dialog with both buttons wired; its content view is installed later by
     * showDialog.
     */
    private void initTextDialog() {
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.b4, null);
        dialogView.findViewById(R.id.k5).setOnClickListener(new DialogCancelClickListener(this));
        EditorTrace.markIdle();
        dialogView.findViewById(R.id.k6).setOnClickListener(new BackHomeClickListener(this));
        EditorLog.end();
        dialog = new AlertDialog.Builder(getContext(), R.style.kg).create();
    }

    /**
     * Pushes the shared origin into both the edit canvas and the GL surface; skipped when the
     * bitmap is null or recycled or photoEditor is still null.
     */
    private void refreshBitmap() {
        EditorLog.end();
        if (PhotoEditFragment.originBitmap != null && !PhotoEditFragment.originBitmap.isRecycled() && photoEditor != null) {
            photoEditor.setPhotoView(PhotoEditFragment.originBitmap);
            photoView.setImage(PhotoEditFragment.originBitmap, SurfaceParams.CENTER_INSIDE);
        }
    }

    /**
     * Every lookup searches dialogContent, which is then added to this layout filling it.
     */
    private void initViews() {
        dialogContent = LayoutInflater.from(appContext).inflate(R.layout.cn, null);
        mainPanel = dialogContent.findViewById(R.id.nq);
        editPanel = dialogContent.findViewById(R.id.o6);
        stickerTabButton = dialogContent.findViewById(R.id.nw);
        textTabButton = dialogContent.findViewById(R.id.o0);
        filterTabButton = dialogContent.findViewById(R.id.nt);
        graffitiTabButton = dialogContent.findViewById(R.id.ny);
        confirmButton = dialogContent.findViewById(R.id.o2);
        photoEditor = dialogContent.findViewById(R.id.nc);
        stickerGrid = dialogContent.findViewById(R.id.o7);
        textIconBar = dialogContent.findViewById(R.id.o9);
        filterLayoutView = dialogContent.findViewById(R.id.o8);
        hintView = dialogContent.findViewById(R.id.oc);
        dialogButton = dialogContent.findViewById(R.id.od);
        filterBar = dialogContent.findViewById(R.id.o_);
        finishButton = dialogContent.findViewById(R.id.o4);
        photoView = dialogContent.findViewById(R.id.gt);
        adjustView = dialogContent.findViewById(R.id.ob);
        bottomBar = dialogContent.findViewById(R.id.oa);
        overlayView = dialogContent.findViewById(R.id.np);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(dialogContent, layoutParams);
        refreshBitmap();
        // At this point function is still null and no mode listener is set, so switchMode only
        // stores null and changes no views.
        switchFunction(function);
        initTextDialog();
        overlayView.setVisibility(INVISIBLE);
        overlayView.setVisibility(GONE);
        overlayView.setVisibility(VISIBLE);

        EditorLog.step("0");
        dialogButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        // from stays -1 unless the view's tag equals one of the two tag constants; the value is
        // passed to the sticker grid.
        int from = -1;
        if (StringConstants2.TAG_FROM_EDIT.equals(getTag())) {
            from = 14;
        } else if (StringConstants2.TAG_FROM_PREVIEW.equals(getTag())) {
            from = 13;
        }
        stickerGrid.setStartFrom(from);
        // initPanels uses the view fields found above, so it runs last.
        initPanels();
        EditorTrace.markReady();
    }

    private void subscribeEvents() {
        // Cancelling first removes any pending post of the same runnable before it is posted
        // again.
        mode = CameraApplication.getInstance().getMode();
        TaskQueue.named(StringConstants2.QUEUE_EDITOR_APPLY).cancel(applyRunnable);
        TaskQueue.named(StringConstants2.QUEUE_EDITOR_APPLY).post(applyRunnable);
    }

    @Override
    public void showContent(List<Account> data) {
        stickerGrid.setData(data);
        if (pendingSticker) {
            showFunction(EditMode.MODE_FUNCTION_STICKER);
            pendingSticker = false;
        }
    }

    public void notifyEvent(EditorEvent event) {
        if (mIProxy != null) {
            mIProxy.onEvent(event);
        }
    }

    /**
     * Enters a function from the tab row: shows the edit panel and bottom bar, clears panelShown
     * and calls switchMode as a user action, which logs analytics.
     */
    public void switchTo(EditMode mode) {
        mainPanel.setVisibility(GONE);
        editPanel.setVisibility(VISIBLE);
        panelShown = false;
        bottomBar.setVisibility(VISIBLE);
        EditorLog.end();
        switchMode(mode, true);
    }

    /**
     * The listener is notified and function stored even for null; views change only when mode and
     * photoEditor are both non-null. Each case shows exactly one tool area out of sticker grid,
     * graffiti bar, filter bar, text bar and adjust view, and only filter keeps the GL surface
     * visible.
     */
    public void switchMode(EditMode mode, boolean isFromUser) {
        if (functionChangeListener != null) {
            functionChangeListener.onModeChanged(mode);
        }
        function = mode;
        if (mode != null) {
            if (photoEditor != null) {
                setFunctionType(mode);
                photoEditor.setMode(mode);
                panelShown = false;
                switch (mode) {
                    case MODE_FUNCTION_FILTER:
                        if (isFromUser) {
                            Analytics.getInstance().logEvent("editor_filter", "");
                        }
                        stickerGrid.setVisibility(GONE);
                        filterLayoutView.setVisibility(GONE);
                        filterBar.setVisibility(VISIBLE);
                        textIconBar.setVisibility(GONE);
                        adjustView.setVisibility(GONE);
                        showPhotoView();
                        // The filter renders on the GL surface, so the origin is reloaded there
                        // when present; requestLayout runs either way.
                        if (PhotoEditFragment.originBitmap != null) {
                            photoView.setImage(PhotoEditFragment.originBitmap, SurfaceParams.CENTER_INSIDE);
                        }
                        photoView.requestLayout();
                        break;
                    case MODE_FUNCTION_STICKER:
                        if (isFromUser) {
                            Analytics.getInstance().logEvent("editor_sticker", "");
                        }
                        stickerGrid.setVisibility(VISIBLE);
                        filterLayoutView.setVisibility(GONE);
                        filterBar.setVisibility(GONE);
                        textIconBar.setVisibility(GONE);
                        adjustView.setVisibility(GONE);
                        hidePhotoView();
                        break;
                    case MODE_FUNCTION_TEXT:
                        if (isFromUser) {
                            Analytics.getInstance().logEvent("editor_text", "");
                        }
                        stickerGrid.setVisibility(GONE);
                        filterLayoutView.setVisibility(GONE);
                        filterBar.setVisibility(GONE);
                        textIconBar.setVisibility(VISIBLE);
                        adjustView.setVisibility(GONE);
                        hidePhotoView();
                        break;
                    case MODE_FUNCTION_GRAFFITI:
                        if (isFromUser) {
                            Analytics.getInstance().logEvent("editor_doodle", "");
                        }
                        stickerGrid.setVisibility(GONE);
                        filterLayoutView.setVisibility(VISIBLE);
                        filterBar.setVisibility(GONE);
                        textIconBar.setVisibility(GONE);
                        adjustView.setVisibility(GONE);
                        hidePhotoView();
                        break;
                    // Adjust mode logs no analytics event and hands the shared origin, possibly
                    // null, to the adjust view.
                    case MODE_FUNCTION_EDIT:
                        stickerGrid.setVisibility(GONE);
                        filterLayoutView.setVisibility(GONE);
                        filterBar.setVisibility(GONE);
                        textIconBar.setVisibility(GONE);
                        adjustView.setVisibility(VISIBLE);
                        hidePhotoView();
                        adjustView.setmBitmap(PhotoEditFragment.originBitmap);
                        break;
                }
            }
        }
    }

    /**
     * Returns true for request codes 9527 and 100, false otherwise. Codes 16 and 17 refresh the
     * font list yet still return false. For 100, only RESULT_OK reloads the adjust view and the
     * editor's default photo, but the code counts as handled either way.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = true;
        if (requestCode == 16 || requestCode == 17) {
            refreshText();
        }
        if (requestCode == 9527) {
            presenter.loadContent();
        } else if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                adjustView.setmBitmap(PhotoEditFragment.originBitmap);
                photoEditor.loadDefaultPhoto();

            }
        } else {
            handled = false;
        }
        return handled;
    }

    // accessors used by the editor's listeners and runnables
    public static PhotoEditView getPhotoEditor(EditorView view) {
        return view.photoEditor;
    }

    public static OpenGlSurfaceView getPhotoView(EditorView view) {
        return view.photoView;
    }

    public static GraffitiBar getFilterLayout(EditorView view) {
        return view.filterLayoutView;
    }

    public static Context getAppContext(EditorView view) {
        return view.appContext;
    }

    public static InputPopup getTextEditor(EditorView view) {
        return view.textEditor;
    }

    public static ColorPickerPopup getTextOverlay(EditorView view) {
        return view.textOverlay;
    }

    public static ItemPickerPopup getTextPanel(EditorView view) {
        return view.textPanel;
    }

    public static AlertDialog getDialog(EditorView view) {
        return view.dialog;
    }

    public static ColorAdjustView getAdjustView(EditorView view) {
        return view.adjustView;
    }

    public static StickerPopup getPanel(EditorView view) {
        return view.textPanelView;
    }

    public static ColorListPopup getStickerPanel(EditorView view) {
        return view.stickerPanel;
    }

    public static ColorPickerPopup getGraffitiPanel(EditorView view) {
        return view.graffitiPanel;
    }

    public static void setTagValue(EditorView view, String tagValue) {
        view.tagValue = tagValue;
    }

    /**
     * Entry point for listeners to mark that an edit has started; see onEditStarted.
     */
    public static void revealPanel(EditorView view) {
        view.onEditStarted();
    }

    /**
     * Lets listeners run applyFunction on the current function.
     */
    public static void reapplyFunction(EditorView view) {
        view.applyFunction();
    }

    public static void loadImageFile(EditorView view, File file) {
        view.decodeAndSetFile(file);
    }
}
