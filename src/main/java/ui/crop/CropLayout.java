/*
 * Inflates a fixed layout into itself and takes the CropImageView and CropOverlayView out of it.
 * Both are configured from one styled-attribute array, then each gets a change listener built
 * around this layout. The two views are exposed through instance getters and through matching
 * static accessors.
 */
package ui.crop;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import crop.view.CropImageView;

import org.galvevex.ConfigIds;
import org.galvevex.CropBoundsListener;
import org.galvevex.LayoutIds2;
import org.galvevex.OverlayViewListener;
import org.galvevex.StyleableIds;

import overlay.CropOverlayView;

public class CropLayout extends FrameLayout {

    private CropImageView cropImageView;
    private final CropOverlayView overlayView;


    public CropLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(LayoutIds2.cropLayout, this, true);

        cropImageView = (CropImageView) findViewById(ConfigIds.cropImageView);

        overlayView = (CropOverlayView) findViewById(ConfigIds.overlayView);

        // Both children read from the same TypedArray, so it is recycled only after both have read
        // their attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.cropLayoutAttrs);
        overlayView.initFromAttributes(a);
        cropImageView.readAttributes(a);
        a.recycle();

        // Listeners are registered only after both children have been found and configured from
        // attributes.
        setupListeners();
    }

    public static CropImageView cropImageViewOf(CropLayout layout) {
        return layout.cropImageView;
    }

    public static CropOverlayView overlayViewOf(CropLayout layout) {
        return layout.overlayView;
    }

    private void setupListeners() {
        cropImageView.setCropBoundsChangeListener(new CropBoundsListener(this));

        overlayView.setOverlayViewChangeListener(new OverlayViewListener(this));

    }

    public CropImageView getCropImageView() {
        return cropImageView;
    }

    public CropOverlayView getOverlayView() {
        return overlayView;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }
}
