package overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.galvevex.DensityUtil;
import org.galvevex.StyleableIds;

/**
 * The crop frame over the photo, with the outside dimmed. With a fixed ratio the frame is the
 * largest one of that ratio in the middle; in freestyle its corners can be dragged.
 */
public class CropOverlayView extends View {

    public interface OverlayViewChangeListener {
        void onCropRectUpdated(RectF cropRect);
    }

    private final RectF cropRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;
    private final int touchArea;
    private final int minSize;
    private float targetAspectRatio;
    private boolean freestyleCropEnabled;
    private int draggedCorner = -1;
    private OverlayViewChangeListener overlayViewChangeListener;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        padding = DensityUtil.dpToPx(context, 16);
        touchArea = DensityUtil.dpToPx(context, 24);
        minSize = DensityUtil.dpToPx(context, 48);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(DensityUtil.dpToPx(context, 2));
    }

    /**
     * Reads the dimming and frame colours from CropLayout's attributes.
     */
    public void initFromAttributes(TypedArray attributes) {
        dimPaint.setColor(attributes.getColor(StyleableIds.ATTR_ae, 0x8C000000));
        framePaint.setColor(attributes.getColor(StyleableIds.ATTR_af, Color.WHITE));
    }

    public void setFreestyleCropEnabled(boolean enabled) {
        freestyleCropEnabled = enabled;
    }

    public void setOverlayViewChangeListener(OverlayViewChangeListener listener) {
        overlayViewChangeListener = listener;
    }

    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        if (getWidth() > 0) {
            setupCropBounds();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            setupCropBounds();
        }
    }

    private void setupCropBounds() {
        float left = padding, top = padding;
        float width = getWidth() - 2 * padding, height = getHeight() - 2 * padding;
        if (targetAspectRatio > 0) {
            if (width / height > targetAspectRatio) {
                left += (width - height * targetAspectRatio) / 2;
                width = height * targetAspectRatio;
            } else {
                top += (height - width / targetAspectRatio) / 2;
                height = width / targetAspectRatio;
            }
        }
        cropRect.set(left, top, left + width, top + height);
        updateCropRect();
    }

    private void updateCropRect() {
        if (overlayViewChangeListener != null) {
            overlayViewChangeListener.onCropRectUpdated(cropRect);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, framePaint);
    }

    /**
     * Corners are numbered clockwise from the top left; -1 when none is near.
     */
    private int cornerAt(float x, float y) {
        float[] corners = {cropRect.left, cropRect.top, cropRect.right, cropRect.top,
                cropRect.right, cropRect.bottom, cropRect.left, cropRect.bottom};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - corners[2 * i]) < touchArea && Math.abs(y - corners[2 * i + 1]) < touchArea) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Drags a corner in freestyle; any other touch goes through to the photo below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!freestyleCropEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggedCorner = cornerAt(event.getX(), event.getY());
                return draggedCorner >= 0;
            case MotionEvent.ACTION_MOVE:
                float x = Math.max(padding, Math.min(event.getX(), getWidth() - padding));
                float y = Math.max(padding, Math.min(event.getY(), getHeight() - padding));
                if (draggedCorner == 0 || draggedCorner == 3) {
                    cropRect.left = Math.min(x, cropRect.right - minSize);
                } else {
                    cropRect.right = Math.max(x, cropRect.left + minSize);
                }
                if (draggedCorner == 0 || draggedCorner == 1) {
                    cropRect.top = Math.min(y, cropRect.bottom - minSize);
                } else {
                    cropRect.bottom = Math.max(y, cropRect.top + minSize);
                }
                updateCropRect();
                return true;
            default:
                draggedCorner = -1;
                return true;
        }
    }
}
