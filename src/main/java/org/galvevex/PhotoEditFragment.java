/*
 * Hosts the single-photo editor, switching between filter, text, sticker, graffiti and adjust
 * modes while keeping the working image in the static originBitmap. onCreateView finds the views
 * and initSubViews wires the listener classes, which hold the fragment and touch its package
 * fields; then the photo is shown and filter mode entered. Each mode shows one tool panel, and
 * edits collect on the canvas or GL view until applyEdit bakes them into originBitmap and hides
 * the confirm bar, with barVisible tracking that bar. commitEdit applies any pending edit and
 * queues saveTask, and a ContentPresenter feeds sticker data to showContent.
 */
package org.galvevex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

import app.ui.BottomActionBar;

import java.util.List;

import view.PhotoEditView;

import sticker.home.StickerPanel;

import app.ui.bottombar.BottomBarView;

import app.ui.filter.FilterBar;

import app.CameraApplication;

import image.gl.GlImageView;

import app.adjust.ColorAdjustView;

import app.ui.textbar.TextIconBar;

import app.graffiti.view.GraffitiBar;

import photo.editor.PhotoEditActivity;

public class PhotoEditFragment extends BaseLayoutFragment implements View.OnClickListener, ContentView {
    /**
     * Working image shared by every instance and the listener classes; replaced by applyEdit and
     * setOriginBitmap and recycled by releaseOriginBitmap.
     */
    public static Bitmap originBitmap;
    public BottomActionBar bottomBar;
    /**
     * Confirm bar shown while an edit is pending; BottomBarListener handles its buttons.
     */
    public BottomBarView bottomActionBar;
    public View panelView;
    ColorAdjustView adjustView;
    /**
     * Set by setMode even before the views exist, so onCreateView can reapply it.
     */
    EditMode currentMode;
    ColorListPopup filterPanel;
    GlImageView photoView;
    GraffitiBar graffitiView;
    ColorPickerPopup graffitiToolbar;
    InputPopup stickerPanel;
    /**
     * Created in onViewCreated and detached in onDestroy.
     */
    ContentPresenter presenter;
    /**
     * Posted to the "saveBitmap" queue by prepareSave.
     */
    Runnable saveTask;
    ItemPickerPopup textStickerPanel;
    /**
     * Whether the confirm bar was shown through showBottomBar; commitEdit applies the pending edit
     * only while this is true.
     */
    boolean barVisible;
    ColorPickerPopup textToolbar;
    PhotoEditView canvasView;
    AlertDialog exitDialog;
    StickerPopup sketchPanel;
    private View placeholderView;
    private TextIconBar textIconBar;
    private FilterBar filterBar;
    private View dialogLayout;
    private ImageView exitButton;
    /**
     * Copied from the application's getMode just before each save is queued.
     */
    public int sessionId;
    private CameraApplication app;
    private StickerPanel stickerList;
    private ImageView toolButton;

    private void initExitDialog() {
        // Inflated once and set as the dialog's content each time it is shown.
        this.dialogLayout = LayoutInflater.from(this.getContext()).inflate(R.layout.b4, (ViewGroup) null);
        TextView dismissView = (TextView) this.dialogLayout.findViewById(R.id.k5);
        dismissView.setOnClickListener(new ExitDialogDismissListener(this));
        TextView exitView = (TextView) this.dialogLayout.findViewById(R.id.k6);
        exitView.setOnClickListener(new ExitClickListener(this));
        this.exitDialog = (new AlertDialog.Builder(this.getContext())).create();
    }

    private void initBottomBar() {
        this.bottomBar.setOnBottomActionBarItemClick(new ToolbarModeListener(this));
        EditStateTracker.resume();
        // Starts in filter mode, which also loads originBitmap into the GL view.
        this.switchMode(EditMode.MODE_FUNCTION_FILTER);
    }

    final void switchMode(EditMode mode) {
        if (this.bottomActionBar != null) {
            this.bottomActionBar.setFunctionType(mode);
        }

        // Besides setMode, each mode adjusts EditStateTracker: filter resumes, sticker pauses,
        // graffiti resets before setMode (which then resumes it), and text and edit leave it
        // alone.
        switch (mode) {
            case MODE_FUNCTION_FILTER:
                this.setMode(mode);
                EditStateTracker.resume();
                return;
            case MODE_FUNCTION_TEXT:
                this.setMode(mode);
                return;
            case MODE_FUNCTION_STICKER:
                this.setMode(mode);
                EditStateTracker.pause();
                return;
            case MODE_FUNCTION_GRAFFITI:
                EditStateTracker.reset();
                this.setMode(mode);
                return;
            case MODE_FUNCTION_EDIT:
                this.setMode(mode);
        }

    }

    private void initSubViews() {
        // The tracker is paused while the filter list is built and its listener attached, then
        // resumed.
        EditStateTracker.pause();
        this.filterBar.setFilters(FilterManager.buildFilterList(this.getContext()));
        this.filterBar.setOnFilterSelectedListener(new FilterSelectListener(this));
        EditStateTracker.resume();
        this.sketchPanel = new StickerPopup(this.getContext());
        this.stickerList.setOnItemClickListener(new StickerMenuClickListener(this));
        this.sketchPanel.setOnStickerSelectedListener(new TextChangeListener(this));
        this.filterPanel = new ColorListPopup(this.getContext());
        this.graffitiToolbar = new ColorPickerPopup(this.getContext(), EditMode.MODE_FUNCTION_GRAFFITI);
        this.graffitiView.setOnGraffitiIconClcikListen(new ToolbarListener(this));
        // The font-size picker may be absent, so it is wired only when present.
        if (this.filterPanel.getPicker() != null) {
            this.filterPanel.getPicker().setOnItemClickListener(new FontSizeListener(this));
        }

        this.graffitiToolbar.setColorClickListener(new GraffitiToolbarColorListener(this));
        this.canvasView.setOnGraffitStartEditListener(new ToggleListener(this));
        this.textToolbar = new ColorPickerPopup(this.getContext(), EditMode.MODE_FUNCTION_TEXT);
        this.textStickerPanel = new ItemPickerPopup(this.getActivity());
        this.stickerPanel = new InputPopup(this.getActivity());
        this.textIconBar.setTextIconClickListenner(new EditorActionHandler(this));
        this.stickerPanel.setSubmitListener(new TextSubmitListener(this));
        stickerPanel.addTextWatcher(new TextInputWatcher(this));
        this.textToolbar.setColorClickListener(new TextColorListener(this));
        this.canvasView.setOnTextViewClickListner(new TextStickerEditListener(this));
        this.textStickerPanel.setItemClickListener(new TextFontListener(this));
        this.canvasView.setOnGraffitStartEditListener(new GraffitiStartListener(this));
        this.canvasView.setOnStickerEditStateChangeListener(new StickerEditListener(this));
        this.bottomActionBar.setOnBottomClickListener(new BottomBarListener(this));
        this.adjustView.setOnAdjustViewListener(new AdjustListener(this));
    }

    private void showPhoto() {
        // Skipped when no photo is set, it is recycled, or the views are not created yet.
        if (originBitmap != null && !originBitmap.isRecycled() && canvasView != null) {
            this.canvasView.setPhotoView(originBitmap);
            this.photoView.setImage(originBitmap, SurfaceParams.CENTER_INSIDE);
        }

    }

    public static void releaseOriginBitmap() {
        // Pending render jobs are cancelled first so none draws the bitmap after it is recycled.
        TaskQueue.named("renderOriginImage").cancelAll();
        if (originBitmap != null) {
            // An already recycled bitmap is left in the field; showPhoto's isRecycled check covers
            // that case.
            if (!originBitmap.isRecycled()) {
                originBitmap.recycle();
                originBitmap = null;
            }

            System.gc();
        }
    }

    final void showBottomBar() {
        // Repeated calls while the bar is up do nothing.
        if (!this.barVisible) {
            this.bottomActionBar.setVisibility(View.VISIBLE);
            this.barVisible = true;
        }
    }

    private void prepareSave() {
        this.app = (CameraApplication) this.getActivity().getApplication();
        sessionId = this.app.getMode();
        TaskQueue session = TaskQueue.named("saveBitmap");
        // The task is cancelled on the queue before being reposted, so a commit replaces rather
        // than adds to a queued save.
        session.cancel(this.saveTask);
        session = TaskQueue.named("saveBitmap");
        session.post(this.saveTask);
    }

    public static void setOriginBitmap(Bitmap bitmap) {
        // Only swaps the reference; the previous bitmap is not recycled here.
        originBitmap = bitmap;
    }

    public void hideLoading() {
    }

    public void showExitDialog() {
        // Content is set after show(), since AlertDialog builds its own layout on first show and
        // would replace an earlier one.
        this.exitDialog.show();
        this.exitDialog.setContentView(this.dialogLayout);
    }

    public void applyEdit() {
        // In edit mode the adjust view commits its preview (revert commits first, then resets the seek
        // bars) and the confirm bar closes.
        if (this.currentMode == EditMode.MODE_FUNCTION_EDIT) {
            this.adjustView.revert();
            this.bottomActionBar.setVisibility(View.GONE);
        } else {
            Bitmap bitmap;
            // Filter mode saves asynchronously from the GL view; BitmapResultCallback finishes the
            // work on the UI thread.
            if (this.currentMode == EditMode.MODE_FUNCTION_FILTER) {
                this.photoView.saveBitmap(new BitmapResultCallback(this));
            } else {
                // Text, sticker and graffiti modes flatten the canvas into a new bitmap, which
                // becomes both the displayed image and the canvas base for further edits.
                bitmap = this.canvasView.renderToBitmap();
                this.photoView.setImage(bitmap, SurfaceParams.CENTER_INSIDE);
                this.canvasView.confirmCurrentEdit();
                setOriginBitmap(bitmap);
                this.canvasView.setPhotoView(bitmap);
            }

            this.bottomActionBar.setVisibility(View.GONE);
        }

    }

    public void setToolFunction(EditMode mode) {
        if (this.bottomActionBar != null) {
            this.bottomActionBar.setFunctionType(mode);
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 9527 reloads the presenter's content; this check is independent of the
        // result code.
        if (requestCode == 9527) {
            this.presenter.loadContent();
        }

        // Any OK result, whatever the request, refreshes the adjust view and canvas from
        // originBitmap.
        if (resultCode == -1) {
            this.adjustView.setmBitmap(originBitmap);
            this.canvasView.loadDefaultPhoto();
        }

    }

    public void onClick(View v) {
        // Commit and exit are ignored while the confirm bar is up, so a pending edit must be
        // applied or reset first.
        if (this.bottomActionBar.getVisibility() != View.VISIBLE) {
            switch (v.getId()) {
                case R.id.o4:
                    this.commitEdit();
                    break;
                case R.id.od:
                    this.showExitDialog();
                    this.barVisible = false;
            }
        }

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cn, null);
        this.canvasView = (PhotoEditView) view.findViewById(R.id.nc);
        this.stickerList = (StickerPanel) view.findViewById(R.id.o7);
        this.graffitiView = (GraffitiBar) view.findViewById(R.id.o8);
        this.textIconBar = (TextIconBar) view.findViewById(R.id.o9);
        this.placeholderView = view.findViewById(R.id.oc);
        this.exitButton = (ImageView) view.findViewById(R.id.od);
        this.toolButton = (ImageView) view.findViewById(R.id.o4);
        this.filterBar = (FilterBar) view.findViewById(R.id.o_);
        this.photoView = (GlImageView) view.findViewById(R.id.gt);
        this.adjustView = (ColorAdjustView) view.findViewById(R.id.ob);
        this.bottomBar = (BottomActionBar) view.findViewById(R.id.o5);
        this.bottomActionBar = (BottomBarView) view.findViewById(R.id.oa);
        this.panelView = view.findViewById(R.id.np);
        // Order matters: listeners attach to the found views, the photo is shown, filter mode is
        // entered, then the exit dialog is built.
        this.initSubViews();
        this.showPhoto();
        this.initBottomBar();
        this.initExitDialog();
        // The side panel is shown only when hosted outside PhotoEditActivity.
        if (!(this.getContext() instanceof PhotoEditActivity)) {
            this.panelView.setVisibility(View.VISIBLE);
        }

        // Reapplies the mode just set by initBottomBar.
        this.setMode(this.currentMode);
        this.exitButton.setOnClickListener(this);
        // toolButton is the commit button handled in onClick.
        this.toolButton.setOnClickListener(this);
        return view;
    }

    public void onDestroy() {
        if (this.presenter != null) {
            this.presenter.detachView();
        }

        super.onDestroy();
    }

    public void onDestroyView() {
        // Receivers and pickers are released, and the tracker is reset as in onViewCreated.
        if (this.stickerList != null) {
            this.stickerList.unregisterReceiver();
        }

        if (this.textStickerPanel != null) {
            this.textStickerPanel.listView.unregister();
        }

        if (this.graffitiToolbar != null) {
            this.graffitiToolbar.refreshPicker();
        }

        if (this.textToolbar != null) {
            this.textToolbar.refreshPicker();
        }

        EditStateTracker.reset();
        super.onDestroyView();
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            this.showPhoto();
        }

    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditStateTracker.reset();
        this.presenter = new ContentPresenter();
        // Attaching first lets loadContent report back through showContent, which fills the
        // sticker list.
        this.presenter.attachView(this);
        this.presenter.loadContent();
    }

    public void commitEdit() {
        // barVisible false means no edit is pending, so nothing is applied.
        if (this.barVisible) {
            this.applyEdit();
        }

        EditStateTracker.pause();
        this.prepareSave();
        this.barVisible = false;
    }

    public void showLoading() {
    }

    public void showContent(List<Account> accounts) {
        this.stickerList.setData(accounts);
    }

    public void setMode(EditMode mode) {
        // Stored before the null checks, so a mode set before onCreateView takes effect when
        // onCreateView calls setMode again.
        this.currentMode = mode;
        if (mode != null && canvasView != null) {
            this.setToolFunction(mode);
            this.canvasView.setMode(mode);
            // Switching modes clears barVisible but does not hide the bar itself.
            this.barVisible = false;
            // Each case shows exactly one of the five tool panels and sets the tool button icon
            // for that mode.
            switch (mode) {
                case MODE_FUNCTION_TEXT:
                    this.stickerList.setVisibility(View.GONE);
                    this.graffitiView.setVisibility(View.GONE);
                    this.filterBar.setVisibility(View.GONE);
                    this.textIconBar.setVisibility(View.VISIBLE);
                    this.adjustView.setVisibility(View.GONE);
                    this.toolButton.setImageResource(R.drawable.qq);
                    break;
                case MODE_FUNCTION_STICKER:
                    this.stickerList.setVisibility(View.VISIBLE);
                    this.graffitiView.setVisibility(View.GONE);
                    this.filterBar.setVisibility(View.GONE);
                    this.textIconBar.setVisibility(View.GONE);
                    this.adjustView.setVisibility(View.GONE);
                    this.toolButton.setImageResource(R.drawable.qp);
                    break;
                case MODE_FUNCTION_GRAFFITI:
                    EditStateTracker.resume();
                    this.stickerList.setVisibility(View.GONE);
                    this.graffitiView.setVisibility(View.VISIBLE);
                    this.filterBar.setVisibility(View.GONE);
                    this.textIconBar.setVisibility(View.GONE);
                    this.adjustView.setVisibility(View.GONE);
                    this.toolButton.setImageResource(R.drawable.qo);
                    break;
                case MODE_FUNCTION_FILTER:
                    this.stickerList.setVisibility(View.GONE);
                    this.graffitiView.setVisibility(View.GONE);
                    this.filterBar.setVisibility(View.VISIBLE);
                    this.textIconBar.setVisibility(View.GONE);
                    this.adjustView.setVisibility(View.GONE);
                    // Filter mode redraws originBitmap in the GL view so the filter preview starts
                    // from the latest applied edits.
                    this.photoView.setVisibility(View.VISIBLE);
                    this.photoView.setImage(originBitmap, SurfaceParams.CENTER_INSIDE);
                    this.photoView.requestLayout();
                    this.toolButton.setImageResource(R.drawable.qn);
                    EditStateTracker.mark("-2");
                    break;
                case MODE_FUNCTION_EDIT:
                    this.stickerList.setVisibility(View.GONE);
                    this.graffitiView.setVisibility(View.GONE);
                    this.filterBar.setVisibility(View.GONE);
                    this.textIconBar.setVisibility(View.GONE);
                    this.adjustView.setVisibility(View.VISIBLE);
                    this.adjustView.setmBitmap(originBitmap);
                    this.toolButton.setImageResource(R.drawable.ji);
                    EditStateTracker.mark("4");
            }

        }
    }
}
