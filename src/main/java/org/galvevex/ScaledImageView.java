/*
 * Shows the image whose file path is the piece data's token, stretched to exactly the piece's
 * rectangle. setSize must run first: it sets size and source, decodes the image with subsampling
 * and requests a redraw. onMeasure and onDraw both read size.
 */
package org.galvevex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

public class ScaledImageView extends ScalableImageView implements SizeAware {
    private Bitmap bitmap;
    private Paint paint;
    private ClientConfig source;
    private Rect bounds;
    private Point size;


    private Bitmap getBitmap() {
        String path = source.getToken();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int originW = options.outWidth; //原始图片宽
        int originH = options.outHeight;

        float ratioH = originH * 1.0f / size.y;
        float ratioW = originW * 1.0f / size.x;
        // Example: a 2000x1000 file shown at 500x500 gives ratios 4 and 2, so the sample size is 4
        // and the file decodes at about 500x250 before drawing.
        float scale = Math.max(ratioW, ratioH);
        options.inJustDecodeBounds = false;
        options.inSampleSize = (int)scale;
        return BitmapFactory.decodeFile(path, options);
    }

    public ScaledImageView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            // The whole bitmap is stretched to size without keeping its aspect ratio. super.onDraw
            // is not called, so only this bitmap appears.
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, size.x, size.y), paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(size.x, size.y);
    }

    @Override
    public void setSize(ResultStruct item) {
        this.bounds = RectUtil.toRect(item.getItems());
        this.size = new Point(bounds.width(), bounds.height());
        this.source = item.getData();
        bitmap = getBitmap();
        invalidate();
    }

}
