package crop.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import org.galvevex.StyleableIds;

/**
 * The photo under the crop frame. It can be dragged, pinched (when scaling is enabled) and
 * rotated, and always covers the frame it is given; getCroppedBitmap returns the part of the
 * turned photo inside the frame, at the photo's own resolution.
 */
@SuppressLint("AppCompatCustomView")
public class CropImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {

    public interface TransformImageListener {
        void onRotate(float angle);
    }

    public interface CropBoundsChangeListener {
        void onCropAspectRatioChanged(float ratio);
    }

    private final Matrix imageMatrix = new Matrix();
    private final RectF cropRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private boolean placed;
    private boolean scaleEnabled;
    private float targetAspectRatio;
    private float currentAngle;
    private float lastX, lastY;
    private TransformImageListener transformImageListener;
    private CropBoundsChangeListener cropBoundsChangeListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    /**
     * Reads the frame's aspect ratio (x by y) from CropLayout's attributes; 0 means the photo's.
     */
    public void readAttributes(TypedArray attributes) {
        float x = attributes.getFloat(StyleableIds.ATTR_ac, 0);
        float y = attributes.getFloat(StyleableIds.ATTR_ad, 0);
        targetAspectRatio = x == 0 || y == 0 ? 0 : x / y;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setTransformImageListener(TransformImageListener listener) {
        transformImageListener = listener;
    }

    public void setCropBoundsChangeListener(CropBoundsChangeListener listener) {
        cropBoundsChangeListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        placed = false;
        currentAngle = 0;
        imageMatrix.reset();
        setTargetAspectRatio(targetAspectRatio);
    }

    /**
     * Asks the frame for a new ratio; 0 gives the ratio of the photo as it is turned now.
     */
    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        if (bitmap == null || cropBoundsChangeListener == null) {
            return;
        }
        if (ratio <= 0) {
            RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            imageMatrix.mapRect(bounds);
            ratio = bounds.width() / bounds.height();
        }
        cropBoundsChangeListener.onCropAspectRatioChanged(ratio);
    }

    /**
     * The frame in this view's coordinates. The first frame places the photo to fill it.
     */
    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        if (!placed) {
            float scale = Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
            imageMatrix.setScale(scale, scale);
            imageMatrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * scale / 2,
                    cropRect.centerY() - bitmap.getHeight() * scale / 2);
            placed = true;
        }
        fitToFrame();
    }

    public void rotateBy(float angle) {
        imageMatrix.postRotate(angle, cropRect.centerX(), cropRect.centerY());
        currentAngle += angle;
        fitToFrame();
        if (transformImageListener != null) {
            transformImageListener.onRotate(currentAngle);
        }
    }

    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        float[] values = new float[9];
        imageMatrix.getValues(values);
        float scale = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        int width = Math.round(cropRect.width() / scale);
        int height = Math.round(cropRect.height() / scale);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix(imageMatrix);
        matrix.postTranslate(-cropRect.left, -cropRect.top);
        matrix.postScale(width / cropRect.width(), height / cropRect.height());
        new Canvas(result).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * The frame's corners taken back into the photo's pixels, as their bounding box.
     */
    private RectF frameInPhoto() {
        float[] corners = {cropRect.left, cropRect.top, cropRect.right, cropRect.top,
                cropRect.right, cropRect.bottom, cropRect.left, cropRect.bottom};
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        inverse.mapPoints(corners);
        RectF box = new RectF(corners[0], corners[1], corners[0], corners[1]);
        for (int i = 2; i < corners.length; i += 2) {
            box.union(corners[i], corners[i + 1]);
        }
        return box;
    }

    /**
     * Scales the photo up and moves it until it covers the whole frame.
     */
    private void fitToFrame() {
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        RectF box = frameInPhoto();
        float grow = Math.max(box.width() / bitmap.getWidth(), box.height() / bitmap.getHeight());
        if (grow > 1) {
            imageMatrix.postScale(grow, grow, cropRect.centerX(), cropRect.centerY());
            box = frameInPhoto();
        }
        float[] shift = {
                box.left < 0 ? box.left : box.right > bitmap.getWidth() ? box.right - bitmap.getWidth() : 0,
                box.top < 0 ? box.top : box.bottom > bitmap.getHeight() ? box.bottom - bitmap.getHeight() : 0};
        imageMatrix.mapVectors(shift);
        imageMatrix.postTranslate(shift[0], shift[1]);
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Go on from the finger that stays down.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(imageMatrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fitToFrame();
                break;
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                detector.getFocusX(), detector.getFocusY());
        setImageMatrix(imageMatrix);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
