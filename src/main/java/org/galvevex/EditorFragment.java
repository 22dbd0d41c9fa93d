/*
 * Runs the camera screen: a live camera view with a filter panel, a focus view and a sticker
 * overlay, each control wired to a small listener class that takes this fragment and reads its
 * package-private fields directly. onCreateView looks up the views and calls initViews to build
 * the filter manager and the text, color and font popups, and onViewCreated then attaches
 * listeners to those popups, so that order must hold. focusAt starts a capture and takePhoto turns
 * the shared origin bitmap into the edited photo. The camera and filter manager run between
 * onResume and onPause, and the broadcast receiver lives from onCreate to onDestroy.
 */
package org.galvevex;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

import app.CameraApplication;

import app.camera.CameraView;

import view.PhotoEditView;

import ui.panel.FilterPanel;

import ui.touch.TouchRippleView;

public class EditorFragment extends EventFragment {
    CameraView cameraView;
    FeatureMarker callback;
    FilterPanel editorView;
    /**
     * Handler created on the thread that builds the fragment; in this file it delays
     * ApplyRectRunnable, and onDestroy drops whatever it still holds.
     */
    Handler handler = new EditorHandler(this);
    InputPopup textPanel;
    TouchRippleView focusView;
    PhotoEditView stickerView;
    ItemPickerPopup fontPicker;
    FilterManager filterManager;
    OrientationTracker orientationListener;
    /**
     * Focus area last reported by FocusAreaListener; while it is null, startFocus builds a default
     * square instead.
     */
    Rect focusRect = null;
    /**
     * Passed to both the rotation calculation and drawStickersOnto in takePhoto.
     */
    int selectedTab;
    /**
     * Registered in onCreate and unregistered in onDestroy, filtered on the same action that
     * ActionReceiver compares against.
     */
    BroadcastReceiver receiver = new ActionReceiver(this);
    ColorPickerPopup stylePanel;
    /**
     * Set by focusAt so repeat taps don't start a second takePicture; onResume clears it, and no
     * other line of this file does.
     */
    boolean focusing = false;

    final void onReady() {
    }

    /**
     * Builds a placeholder group of FilterType.NULL and applies the filter FilterFactory makes for
     * that type; before onCreateView assigns cameraView it does nothing.
     */
    public void resetFilter() {
        StepLog.begin();
        StickerGroup group = new StickerGroup(FilterType.NULL, R.drawable.lv, "None", true);
        if (this.cameraView != null) {
            this.cameraView.setFilter(FilterFactory.create(group.type));
        }
    }

    /**
     * Panel steps run only when the panel exists, but the filter reset and tracking always run;
     * onHiddenChanged calls this whenever the fragment becomes hidden.
     */
    public void resetEditor() {
        if (this.editorView != null) {
            this.editorView.resetAll();
            this.editorView.setUpFilterGroup(true);
            this.editorView.collapse();
        }
        resetFilter();
        SessionTracker.trackReset();
    }

    public void updateFilterIcon() {
        StepLog.mark("-1");
        int cameraId = this.cameraView.getCameraId();
        // Icon chosen by camera id: 6 gives ka, 5 gives kc, and any other id keeps kb.
        int id = R.drawable.kb;
        if (cameraId == 6) {
            id = R.drawable.ka;
        } else if (cameraId == 5) {
            id = R.drawable.kc;
        }
        this.editorView.leftIcon.setImageDrawable(getResources().getDrawable(id));
    }

    public void takePhoto() {
        // Rotation combines whether the camera is open, the camera rotation plus the display
        // rotation, and selectedTab.
        int rotation = RotationUtil.computeRotation(this.cameraView.isOpened(), this.cameraView.getCamerRotation() + ScreenUtil.getDisplayRotation(getActivity()), this.selectedTab);
        // Without an origin bitmap nothing happens; otherwise the bitmap is rotated first so
        // stickers are drawn onto the rotated image, the edit is confirmed, and the editor is
        // shown through runOnUiThread so this method may run off the UI thread.
        if (PhotoEditFragment.originBitmap != null) {
            StepLog.note("-5");
            PhotoEditFragment.originBitmap = RotationUtil.rotateBitmap(rotation, PhotoEditFragment.originBitmap);
            this.stickerView.drawStickersOnto(PhotoEditFragment.originBitmap, this.selectedTab);
            this.stickerView.confirmCurrentEdit();
            getActivity().runOnUiThread(new ShowEditRunnable(this));
        }
    }

    void initViews() {
        // Called from onCreateView once cameraView is assigned; the popups built here receive
        // their listeners in onViewCreated and must exist by then.
        this.filterManager = FilterManager.getInstance(getContext());
        this.filterManager.setCallback(new FocusReadyCallback(this));
        this.stylePanel = new ColorPickerPopup(getContext(), EditMode.MODE_FUNCTION_TEXT);
        this.fontPicker = new ItemPickerPopup(getContext());
        this.textPanel = new InputPopup(getContext());
        this.cameraView.setOnCameraPrepareListener(new EmptyCallback(this));
        this.cameraView.setSwitchCameraCallBack(new VisibilityCallback(this));
        SessionTracker.trackInit();
    }

    public void resetCamera() {
        this.cameraView.switchCamera();
    }

    public void onCameraClosed() {
    }

    void startFocus() {
        StepLog.end();
        // With no saved area, builds a 75 dp square centered at half the screen width on both axes
        // and applies it without delay; for example width 1080 px at density 2 gives size 150,
        // half 75 and the rect 465,465 to 615,615. A saved area is reapplied with the animation
        // delay.
        if (this.focusRect == null) {
            int screenWidth = DensityUtil.getScreenWidth(CameraApplication.getInstance());
            Point center = new Point(screenWidth / 2, screenWidth / 2);
            int focusViewSize = (int) (75.0f * getContext().getResources().getDisplayMetrics().density);
            int halfSize = focusViewSize / 2;
            applyFocusRect(new Rect(center.x - halfSize, center.y - halfSize, center.x + halfSize, center.y + halfSize), false);
            return;
        }
        applyFocusRect(this.focusRect, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Collapses the panel only for request code 9527 and only once the panel exists.
        if (requestCode == 9527 && this.editorView != null) {
            this.editorView.collapse();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StepLog.begin();
        LocalBroadcast.getInstance(getActivity()).registerReceiver(this.receiver, new IntentFilter(CameraApplication.TAG));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        View root = inflater.inflate(R.layout.ch, null);
        this.cameraView = (CameraView) root.findViewById(R.id.na);
        this.focusView = (TouchRippleView) root.findViewById(R.id.nb);
        this.editorView = (FilterPanel) root.findViewById(R.id.nd);
        this.stickerView = (PhotoEditView) root.findViewById(R.id.nc);
        this.cameraView.setmCameraOpenListener(new ResultCallback(this));
        // Hands the panel whatever listener is set at this moment; a listener set afterwards is
        // not passed on by this line.
        this.editorView.setmProxy(getListener());
        initViews();
        return root;
    }

    @Override
    public void onDestroy() {
        // Stops orientation updates and clears pending handler posts before the receiver is
        // unregistered and the superclass tears down.
        this.orientationListener.disable();
        // A null token makes removeCallbacksAndMessages drop every pending callback and message,
        // including delayed ApplyRectRunnables.
        this.handler.removeCallbacksAndMessages(null);
        if (this.editorView != null) {
            this.editorView.clearSelection();
        }
        SessionTracker.trackReset();
        LocalBroadcast.getInstance(getActivity()).unregisterReceiver(this.receiver);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            resetEditor();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StepLog.end();
        // Camera view and filter manager are paused here and restarted in onResume.
        this.cameraView.onPause();
        this.filterManager.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on each resume so a capture interrupted by a pause does not block taps
        // afterwards.
        this.focusing = false;
        this.cameraView.onResume();
        this.filterManager.start();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StepLog.mark("3");
        // Listeners attach here because initViews already built the popups during onCreateView.
        this.editorView.collapse();
        this.stickerView.setMode(EditMode.MODE_FUNCTION_STICKER);
        this.stickerView.setCanConvert(false);
        this.stickerView.setTextStickerColor(ContextColors.getColor(getActivity(), R.color.gz));
        this.editorView.listView.setOnItemClickListener(new CameraMenuClickListener(this));
        StepLog.end();
        this.editorView.leftIcon.setOnClickListener(new FilterIconClickListener(this));
        this.editorView.rightIcon.setOnClickListener(new SwitchCameraClickListener(this));
        this.focusView.setOnFocusChangeListener(new FocusAreaListener(this));
        this.editorView.contentLayout.setOnClickListener(new CaptureClickListener(this));
        this.editorView.groupView.setOnFilterSelectedListener(new FilterSelectedListener(this));
        this.editorView.closeButton.setOnClickListener(new OpenAlbumClickListener(this));
        this.editorView.groupButton.setOnClickListener(new RotateClickListener(this));
        this.editorView.listButton.setOnClickListener(new ListToggleClickListener(this));
        this.editorView.effectButton.setOnClickListener(new ClearClickListener(this));
        this.editorView.filterAdapter.setOnStickerSelectedListener(new TextInputListener(this));
        this.editorView.effectView.setTextIconClickListenner(new StickerCallback(this));
        this.textPanel.setSubmitListener(new TextSaveListener(this));
        this.textPanel.addTextWatcher(new TextWatcherAdapter(this));
        this.stylePanel.setColorClickListener(new StickerColorListener(this));
        this.stickerView.setOnTextViewClickListner(new TextEditListener(this));
        this.fontPicker.setItemClickListener(new TypefaceListener(this));
        // Orientation tracking starts last, after the listeners are in place.
        initOrientation();
        SessionTracker.trackViewCreated();
    }

    protected void showExitDialog() {
        SessionTracker.trackDialog();
        FinishListener listener = new FinishListener(this);
        StepLog.begin();
        AppDialog alertDialog = new DialogBuilder().setListener(listener).setMessage(getString(R.string.gj)).create(getActivity());
        // Neither back nor outside taps close the dialog, so the user answers through its buttons,
        // handled by FinishListener.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    public void initOrientation() {
        // Enabled only when canDetectOrientation is true; otherwise the tracker exists but stays
        // disabled.
        this.orientationListener = new OrientationTracker(this, getContext(), 3);
        if (this.orientationListener.canDetectOrientation()) {
            this.orientationListener.enable();
        }
    }

    void focusAt(int orientation) {
        // Ignored while a capture is in flight; the previous origin bitmap is released before the
        // new picture is requested, and the orientation travels to BitmapLoadCallback.
        if (!this.focusing) {
            this.focusing = true;
            SessionTracker.trackReset();
            PhotoEditFragment.releaseOriginBitmap();
            this.cameraView.takePicture(new BitmapLoadCallback(this, orientation), true);
        }
    }

    public void applyFocusRect(Rect rect, boolean playAnimation) {
        // Delay is 300 ms when playAnimation is true and 0 otherwise; either way the rect is
        // applied later through the handler, not inside this call.
        long delay = playAnimation ? 300 : 0;
        StepLog.mark("22");
        this.handler.postDelayed(new ApplyRectRunnable(this, rect), delay);
    }

    public void setCallback(FeatureMarker callback) {
        this.callback = callback;
    }

    public void setSaveEnabled(boolean enabled) {
        // Has no effect before the panel exists.
        if (this.editorView != null) {
            StepLog.note("-2");
            this.editorView.setSlibStatus(enabled);
        }
    }
}
