/*
 * Shows a user photo cropped to a piece's rectangle, optionally cut to the shape of a mask image,
 * and reports taps with its bounds, path and selection state. setSize must come before loading or
 * measuring: it sets bounds, decodes the mask from the piece data's region path, and loads the
 * photo if setPhoto already stored one. setUri loads a photo later on. Both images are decoded
 * with a sample size derived from bounds. onDraw renders into an offscreen bitmap so the mask can
 * cut the photo before it reaches the screen.
 */
package org.galvevex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ScalableImageView implements SizeAware {
    private ClientConfig info;
    private Bitmap mask;
    OnViewLongClickListener longClickListener;
    private Paint paint;
    private Bitmap scaledBitmap;
    String photoPath;
    Rect bounds;
    boolean selected = false;

    // 加载用户相册
    private void loadPhoto() {
        // Needs bounds from setSize. The sampled bitmap is passed with its path to
        // PuzzleUtils.rotateByExif, and that call's result is what gets shown, center-cropped.
        scaledBitmap = decodeSampledBitmap(photoPath);
        scaledBitmap = PuzzleUtils.rotateByExif(photoPath, scaledBitmap);
        setImageBitmap(scaledBitmap);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }


    /**
     * 图片的缩放方法
     *
     */
    private Bitmap decodeSampledBitmap(String photoPath) {
        // 获得图片的宽高，并不把图片加载到内存中
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);

        int originW = options.outWidth; //原始图片宽
        int originH = options.outHeight;

        float ratioH = originH * 1.0f / bounds.height();
        float ratioW = originW * 1.0f / bounds.width();
        // Takes the larger of the two ratios. Example: a 4000x3000 file into 1000x500 bounds gives
        // ratios 4 and 6, so the sample size is 6. A file smaller than bounds gives a ratio below
        // 1, which casts to 0 and decodes at full size.
        float scale = Math.max(ratioW, ratioH);
        options.inJustDecodeBounds = false;
        options.inSampleSize = (int)scale;
        return BitmapFactory.decodeFile(photoPath, options);
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);

        this.setOnClickListener(new PhotoClickListener(this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap dstBmp = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas layerCanvas = new Canvas(dstBmp);
        layerCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));
        // 目标图片，子类是该画布内容
        super.onDraw(layerCanvas);
        // DST_IN keeps the photo pixels only where the mask, stretched to the bounds size, has
        // alpha; with no mask the photo is drawn uncut.
        if (mask != null) {
            // 源图片，遮罩层
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            layerCanvas.drawBitmap(mask, new Rect(0, 0, mask.getWidth(), mask.getHeight()), new Rect(0, 0, bounds.width(), bounds.height()), paint);
        }
        // The shared paint must lose its xfermode before the final draw, or the layer would also
        // be blended onto the view's canvas with DST_IN.
        paint.setXfermode(null);
        canvas.drawBitmap(dstBmp, 0, 0, paint);
        if (!dstBmp.isRecycled()) {
            dstBmp.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces the view to the size of bounds whatever the parent asks for, so bounds must
        // already be set by setSize.
        this.setMeasuredDimension(bounds.width(), bounds.height());
    }

    public void setOnViewLongClickListener(OnViewLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setPhoto(String photo) {
        this.photoPath = photo;
    }

    @Override
    public void setSize(ResultStruct item) {
        bounds = RectUtil.toRect(item.getItems());
        info = item.getData();
        String maskPath = info.getRegion();
        if (!TextUtils.isEmpty(maskPath)) {
            mask = decodeSampledBitmap(maskPath);
        }

        if (!TextUtils.isEmpty(photoPath)) {
            loadPhoto();
        }
    }

    public void setUri(String photoPath) {
        if (photoPath != null) {
            this.photoPath = photoPath;
            loadPhoto();
        }
    }

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
}
