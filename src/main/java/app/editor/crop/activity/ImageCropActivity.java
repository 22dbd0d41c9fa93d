/*
 * Crop screen for the photo editor. The image arrives through the static pendingBitmap, which
 * setPendingBitmap must fill before launch or start, because onCreate hands it straight to the
 * crop view. onCreate binds the views, fills the aspect-ratio items, builds the ratio popup and
 * the exit dialog. Clicks then rotate the image, open the popup, ask to exit, or confirm.
 * Confirming stores the cropped bitmap through PhotoEditFragment.setOriginBitmap and returns
 * RESULT_OK, with no intent data, to the caller that used request code 100.
 */
package app.editor.crop.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import ui.crop.CropLayout;

import com.bcorn.cermera.bctor.R;

import widget.rotate.wheel.view.RotateWheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import overlay.CropOverlayView;

import org.galvevex.BaseActivity;
import org.galvevex.DismissDialogClickListener;
import org.galvevex.DismissAndFinishClickListener;
import org.galvevex.DismissSecondaryClickListener;
import org.galvevex.AspectRatioSelectListener;
import org.galvevex.CropViewListener;
import org.galvevex.ScaleListener;
import org.galvevex.AspectRatioAdapter;
import org.galvevex.TaggedValue;
import org.galvevex.StringConstants2;
import org.galvevex.PhotoEditFragment;
import org.galvevex.DisplayUtil;

import crop.view.CropImageView;

public class ImageCropActivity extends BaseActivity implements View.OnClickListener {
    private ImageView confirmButton, cancelButton, popupButton, rotateLeftButton;
    private TextView angleText, titleView, subtitleView;
    private RotateWheelView rotateWheel;
    private CropLayout cropContainer;
    private CropImageView cropView;
    private CropOverlayView overlayView;
    private PopupWindow popupWindow;
    private ImageView popupCloseIcon;
    private RecyclerView popupRecycler;
    private AspectRatioAdapter adapter;
    private ViewGroup rootView;
    /**
     * Static, so it outlives the activity instance, and the bitmap set here is shown by every
     * later onCreate until it is replaced.
     */
    private static Bitmap pendingBitmap;
    /**
     * Parallel to labels: index i pairs iconResIds[i] with labels[i], six entries each.
     */
    private static int[] iconResIds = {R.drawable.l8, R.drawable.l3, R.drawable.l4, R.drawable.l7, R.drawable.l6, R.drawable.l5};
    private static String[] labels = {StringConstants2.CROP_DEFAULT_LABEL, StringConstants2.CROP_SECOND_LABEL, StringConstants2.CROP_THIRD_LABEL, StringConstants2.CROP_FOURTH_LABEL, StringConstants2.CROP_FIFTH_LABEL, StringConstants2.CROP_SIXTH_LABEL};
    /**
     * Static list that initItems refills on every onCreate.
     */
    private static List<TaggedValue> items = new ArrayList<TaggedValue>();
    private AlertDialog dialog;
    private View dialogContent;

    /**
     * The four buttons all route to onClick, while wheel scrolling and crop-view transforms go to
     * listener objects built with this activity.
     */
    private void bindListeners() {
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        popupButton.setOnClickListener(this);
        rotateLeftButton.setOnClickListener(this);
        rotateWheel.setScrollingListener(new CropViewListener(this));
        cropView.setTransformImageListener(new ScaleListener(this));
    }

    /**
     * Shows the current rotation angle with one decimal place.
     */
    private void showAngle(float angle) {
        // Uses the default locale, so 12.34 shows as "12.3°", or "12,3°" in locales with a decimal
        // comma.
        angleText.setText((String.format(Locale.getDefault(), "%.1f°", angle)));
    }


    /**
     * launch and start both use request code 100, so the caller's onActivityResult should match
     * 100 together with RESULT_OK.
     */
    public static void launch(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), ImageCropActivity.class);
        fragment.startActivityForResult(intent, 100);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; it opens the exit dialog, and the dialog's buttons decide
        // what happens next.
        dialog.show();
        // The content is set after show(), once the dialog has built its window, so the inflated
        // layout replaces the default one. The width is then forced to 340 dp through the window
        // attributes.
        dialog.setContentView(dialogContent);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        int w = DisplayUtil.dpToPx(this, 340.0F);
        attr.width = w;
        window.setAttributes(attr);
    }

    public static void setPendingBitmap(Bitmap bitmap) {
        pendingBitmap = bitmap;
    }

    /**
     * Builds a full-width, wrap-height popup that is focusable and touchable outside, with a
     * background drawable so a tap outside it closes it.
     */
    private void initPopup() {
        popupWindow = new PopupWindow();
        View contentView = LayoutInflater.from(this).inflate(R.layout.eh, null);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.l1));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.k6);
        popupCloseIcon = (ImageView) contentView.findViewById(R.id.tf);
        popupRecycler = (RecyclerView) contentView.findViewById(R.id.tg);
        popupCloseIcon.setOnClickListener(new DismissSecondaryClickListener(this));
        // Three columns, so the six ratio items lay out as two rows.
        GridLayoutManager mgr = new GridLayoutManager(this, 3);
        popupRecycler.setLayoutManager(mgr);
        popupRecycler.setClickable(true);
        adapter = new AspectRatioAdapter(this, this);
        adapter.setOnItemSelectListener(new AspectRatioSelectListener(this));
        popupRecycler.setAdapter(adapter);
    }

    public static String[] getLabels() {
        return labels;
    }

    /**
     * Rebuilds the static items from the two arrays. Clearing first stops a second onCreate from
     * doubling the list to twelve. Only index 0 gets flag true, so the first entry starts marked.
     */
    private void initItems() {
        items.clear();
        for (int i = 0; i < iconResIds.length; i++) {
            TaggedValue item = new TaggedValue();
            item.flag = i == 0;
            item.code = iconResIds[i];
            item.label = labels[i];
            items.add(item);
        }
    }

    private void showPopup() {
        // Anchored to the decor view's first child, which relies on rootView being set in onCreate
        // before any click can open the popup.
        popupWindow.showAtLocation(rootView.getChildAt(0), Gravity.BOTTOM, 0, 0);
    }

    public static int[] getIconResIds() {
        return iconResIds;
    }

    @Override
    public void onClick(View view) {
        // h5 cancels like Back, h6 confirms, h9 rotates the crop view by -90 degrees, and ha opens
        // the ratio popup.
        switch (view.getId()) {
            case R.id.h5:
                onBackPressed();
                break;
            case R.id.h6:
                // The cropped bitmap goes to PhotoEditFragment before finish(), so the caller
                // reads it from there when it gets RESULT_OK.
                PhotoEditFragment.setOriginBitmap(cropView.getCroppedBitmap());
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.h9:
                cropView.rotateBy(-90.0F);
                break;
            case R.id.ha:
                showPopup();
                break;
        }
    }

    public static List getItems() {
        return items;
    }

    public static CropImageView getCropView(ImageCropActivity activity) {
        return activity.cropView;

    }

    public static void updateAngle(ImageCropActivity activity, float angle) {
        activity.showAngle(angle);
    }

    public static CropOverlayView getOverlayView(ImageCropActivity activity) {
        return activity.overlayView;
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ImageCropActivity.class);
        activity.startActivityForResult(intent, 100);
    }

    public static AspectRatioAdapter getAdapter(ImageCropActivity activity) {
        return activity.adapter;
    }

    /**
     * Inflates the exit layout and fills in its title and message; k5 gets
     * DismissDialogClickListener and k6 gets DismissAndFinishClickListener. The AlertDialog is
     * created empty here, and onBackPressed attaches the layout.
     */
    private void initDialog() {
        dialogContent = LayoutInflater.from(this).inflate(R.layout.b4, null);
        TextView minBtn = (TextView) dialogContent.findViewById(R.id.k5);
        titleView = (TextView) dialogContent.findViewById(R.id.k3);
        titleView.setText(StringConstants2.EXIT_DIALOG_TITLE);
        subtitleView = (TextView) dialogContent.findViewById(R.id.k4);
        subtitleView.setText(StringConstants2.EXIT_DIALOG_MESSAGE);
        TextView maxBtn = (TextView) dialogContent.findViewById(R.id.k6);
        minBtn.setOnClickListener(new DismissDialogClickListener(this));
        maxBtn.setOnClickListener(new DismissAndFinishClickListener(this));
        dialog = new AlertDialog.Builder(this).create();
    }

    public static AlertDialog getDialog(ImageCropActivity activity) {
        return activity.dialog;
    }

    public static PopupWindow getPopupWindow(ImageCropActivity activity) {
        return activity.popupWindow;
    }

    /**
     * The crop view and overlay come from cropContainer, so it is bound first. pendingBitmap is
     * handed over before the listeners attach, items are filled before the popup adapter is built,
     * and rootView is set before the popup can be shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ab);
        cropContainer = (CropLayout) findViewById(R.id.h7);
        confirmButton = (ImageView) findViewById(R.id.h6);
        cancelButton = (ImageView) findViewById(R.id.h5);
        angleText = (TextView) findViewById(R.id.h8);
        rotateWheel = (RotateWheelView) findViewById(R.id.h_);
        popupButton = (ImageView) findViewById(R.id.ha);
        rotateLeftButton = (ImageView) findViewById(R.id.h9);
        cropView = cropContainer.getCropImageView();
        cropView.setScaleEnabled(true);
        overlayView = cropContainer.getOverlayView();
        overlayView.setFreestyleCropEnabled(true);
        cropView.setImageBitmap(pendingBitmap);
        rootView = (ViewGroup) getWindow().getDecorView();
        initItems();
        initPopup();
        bindListeners();
        initDialog();
    }
}
