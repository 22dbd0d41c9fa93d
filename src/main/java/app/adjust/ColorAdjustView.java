/*
 * Shows a bitmap and lets two seek bars recolour it, using two bitmaps: originalBitmap is the
 * committed base and currentBitmap is the preview on screen. Each slider change redraws the base
 * through a ColorMatrix into a new bitmap, so previews never stack. commit() makes the preview the
 * new base and pushes it to PhotoEditFragment, while reset() throws the preview away. Listener
 * objects for the sliders and the icon bar are built with this view, and results go to the
 * optional AdjustResultListener.
 */
package app.adjust;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

import org.galvevex.PhotoEditFragment;
import org.galvevex.AdjustResultListener;
import org.galvevex.BrightnessSeekBarListener;
import org.galvevex.SaturationSeekBarListener;
import org.galvevex.AdjustIconListener;

import app.ui.iconbar.IconBarView;

public class ColorAdjustView extends FrameLayout implements View.OnClickListener {
    private ImageView imageView;
    /**
     * originalBitmap is the input every filter starts from, and currentBitmap is what imageView
     * shows and what commit() keeps. After setmBitmap, reset or commit, both refer to the same
     * object.
     */
    private Bitmap originalBitmap, currentBitmap;
    private LinearLayout topPanel;
    private TextView infoText, labelView;
    private SeekBar brightnessSeekBar, saturationSeekBar;
    private LinearLayout bottomPanel;
    private IconBarView adjustIcon;
    private AdjustResultListener listener;

    /**
     * Static accessors like this one take the view as a parameter and return one of its private
     * fields or call a private method.
     */
    public static Bitmap getCurrentBitmap(ColorAdjustView view) {
        return view.currentBitmap;
    }

    /**
     * Runs from the three-argument constructor, so every view field is set before initListeners
     * attaches listeners that hold this view.
     */
    private void initViews() {
        inflate(getContext(), R.layout.cg, this);
        imageView = (ImageView) findViewById(R.id.n2);
        //adjust icon
        adjustIcon = (IconBarView) findViewById(R.id.n9);
        //  seek bar
        topPanel = (LinearLayout) findViewById(R.id.n3);
        brightnessSeekBar = (SeekBar) findViewById(R.id.n4);
        labelView = (TextView) findViewById(R.id.n5);
        bottomPanel = (LinearLayout) findViewById(R.id.n6);
        saturationSeekBar = (SeekBar) findViewById(R.id.n7);
        infoText = (TextView) findViewById(R.id.n8);
        initListeners();
    }

    public static LinearLayout getBottomPanel(ColorAdjustView view) {
        return view.bottomPanel;
    }

    public static LinearLayout getTopPanel(ColorAdjustView view) {
        return view.topPanel;
    }

    public ColorAdjustView(Context context) {
        this(context, null);
    }


    private void hidePanels() {
        topPanel.setVisibility(GONE);
        bottomPanel.setVisibility(GONE);
    }

    public static void hidePanelsFor(ColorAdjustView view) {
        view.hidePanels();
    }

    public static SeekBar getBrightnessSeekBar(ColorAdjustView view) {
        return view.brightnessSeekBar;
    }

    private void applyRotation() {
        Matrix mat = new Matrix();
        // The pivot is the bitmap centre; width/2 and height/2 are integer divisions, so a
        // 101-pixel side gives a pivot of 50.
        mat.postRotate(90.0F, originalBitmap.getWidth() / 2, originalBitmap.getHeight() / 2);
        // createBitmap with a matrix sizes the result to the rotated bounds, so a 400x300 bitmap
        // comes back 300x400; filter is false, so no smoothing is applied.
        originalBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), mat, false);
        currentBitmap = originalBitmap;
        imageView.setImageBitmap(currentBitmap);
        // The rotation is committed at once, so it becomes the base for later slider changes and
        // is reported to PhotoEditFragment and onFinish.
        commit();
    }

    public ColorAdjustView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorAdjustView(Context context, AttributeSet attrs, int defStrAttr) {
        super(context, attrs, defStrAttr);
        initViews();
    }

    private void initListeners() {
        bindAdjustIcon();
        brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
        saturationSeekBar.setOnSeekBarChangeListener(new SaturationSeekBarListener(this));
    }

    public static void rotate(ColorAdjustView view) {
        view.applyRotation();
    }

    public static TextView getInfoText(ColorAdjustView view) {
        return view.infoText;
    }

    /**
     * Scales red, green and blue by the same factor, saturation/127, and leaves alpha and the
     * offsets alone.
     */
    private void applySaturation(int saturation) {
        ColorMatrix cm = new ColorMatrix();
        // Progress 127 gives 1.0, the identity; 254 gives 2.0, doubling each channel before
        // clamping to 255; 0 gives 0, which is black with alpha kept.
        float val = (float) (saturation / 127.0);
        cm.set(new float[]{val, 0, 0, 0, 0, 0, val, 0, 0, 0, 0, 0, val, 0, 0, 0, 0, 0, 1, 0});
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        drawWithPaint(paint);
    }

    public static void setSaturation(ColorAdjustView view, int saturation) {
        view.applySaturation(saturation);
    }

    public static AdjustResultListener getListener(ColorAdjustView view) {
        return view.listener;
    }

    /**
     * Changes no visibility: true calls listener.onSuccess, false calls onCancel, and with no
     * listener set it does nothing.
     */
    private void setBottomVisibility(boolean flag) {
        if (flag) {
            if (listener != null) {
                listener.onSuccess();
            }
        } else {
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    public static SeekBar getSaturationSeekBar(ColorAdjustView view) {
        return view.saturationSeekBar;
    }

    public static TextView getLabelView(ColorAdjustView view) {
        return view.labelView;
    }

    /**
     * Adds one fixed offset to red, green and blue, centred on progress 127.
     */
    private void applyBrightness(int brightness) {
        // Progress 127 gives offset 0; 200 gives +73, so a red of 100 becomes 173; 0 gives -127.
        // Results clamp to 0..255.
        brightness = brightness - 127;
        ColorMatrix cm = new ColorMatrix();
        cm.set(new float[]{1, 0, 0, 0, brightness, 0, 1, 0, 0, brightness, 0, 0, 1, 0, brightness, 0, 0, 0, 1, 0});
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        drawWithPaint(paint);
    }

    public static void setBrightness(ColorAdjustView view, int brightness) {
        view.applyBrightness(brightness);
    }

    public static void applyBottomVisibility(ColorAdjustView view, boolean flag) {
        view.setBottomVisibility(flag);
    }

    public void bindAdjustIcon() {
        adjustIcon.setAdjustIconClickListener(new AdjustIconListener(this));
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Discards the preview: hides the panels, reports cancel, shows the base again and sets both
     * sliders back to the neutral 127.
     */
    public void reset() {
        hidePanels();
        setBottomVisibility(false);
        imageView.setImageBitmap(originalBitmap);
        brightnessSeekBar.setProgress(127);
        saturationSeekBar.setProgress(127);
        currentBitmap = originalBitmap;
    }

    /**
     * Makes the preview the new base, so later slider changes start from it, then publishes it to
     * PhotoEditFragment and calls onFinish if a listener is set.
     */
    public void commit() {
        originalBitmap = currentBitmap;
        PhotoEditFragment.setOriginBitmap(originalBitmap);
        if (listener != null) listener.onFinish();
    }

    /**
     * A null argument is ignored, so once a listener is set it can be replaced but never cleared.
     */
    public void setOnAdjustViewListener(AdjustResultListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * Sets both bitmaps to the argument. With null, both become null, imageView keeps its old
     * image and drawWithPaint then does nothing.
     */
    public void setmBitmap(Bitmap bitmap) {
        originalBitmap = bitmap;
        currentBitmap = originalBitmap;
        if (currentBitmap != null) {
            imageView.setImageBitmap(currentBitmap);
        }
    }

    /**
     * Unlike reset(), this keeps the adjusted preview: commit() makes it the base and fires
     * onFinish, then the panels hide, onCancel fires and the sliders return to 127.
     */
    public void revert() {
        commit();
        imageView.setImageBitmap(currentBitmap);
        hidePanels();
        setBottomVisibility(false);
        brightnessSeekBar.setProgress(127);
        saturationSeekBar.setProgress(127);
    }

    /**
     * Always paints from originalBitmap into a new ARGB_8888 bitmap of the same size, so
     * brightness and saturation replace each other rather than combine until commit(). With no
     * base bitmap, nothing changes.
     */
    void drawWithPaint(Paint paint) {
        if (originalBitmap != null) {
            Bitmap tmpBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tmpBitmap);
            canvas.drawBitmap(originalBitmap, 0, 0, paint);
            currentBitmap = tmpBitmap;
            imageView.setImageBitmap(currentBitmap);
        }
    }
}
