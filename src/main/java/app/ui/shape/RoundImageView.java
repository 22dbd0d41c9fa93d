/*
 * An image view that clips its content to a circle (type 1, the default) or to a rounded
 * rectangle, optionally stroking the clip outline. Styled attributes are read by index: type,
 * radius (default 20dp), stroke width (default 4dp), stroke color (default white) and stroke
 * visibility (default off). onMeasure rebuilds the clip path for the measured size. onDraw clips
 * the canvas with that path, draws the image, and then strokes the same path.
 */
package app.ui.shape;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bcorn.cermera.bctor.R;

@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {
    private int type = 1;
    private Path path = new Path();
    private int radius;

    //边框的宽度和颜色
    private int strokeWidth;
    private int strokeColor;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showStroke;

    public RoundImageView(Context context) {
        this(context,null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        //获取自定义属性
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // Attributes are fetched by position in the styleable array, so the declaration order must
        // stay type, radius, stroke width, color, showStroke.
        type = tArray.getInt(0, 1);
        // With a display density of 2.0, the 20dp default becomes 40 px.
        radius = tArray.getDimensionPixelSize(1, (int) TypedValue.
                applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, getResources().getDisplayMetrics()));
        strokeWidth = tArray.getDimensionPixelSize(2, (int) TypedValue.
                applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, getResources().getDisplayMetrics()));
        strokeColor = tArray.getColor(3,Color.WHITE);
        showStroke = tArray.getBoolean(4,false);
        //设置画笔属性
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        tArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        //设置裁切区域
        canvas.clipPath(path);
        //反复采样,描边与画布光滑
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG |
                Paint.FILTER_BITMAP_FLAG));
        super.onDraw(canvas);
        //描边
        if (showStroke) {
            // The clip is still active, so only the inner half of the stroke shows; an 8 px stroke
            // appears 4 px wide.
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int imageWidth = getMeasuredWidth();
        int imageHeigth = getMeasuredHeight();
        // The clip is rebuilt for this size on each measure.
        path.reset();
        //圆形
        if (1 == type) {
            // For example, a 300x200 measurement gives realLength 200 and radius 100, a circle
            // centered at (100,100), and a 200x200 measured size.
            int realLength = Math.min(imageWidth, imageHeigth);
            radius = realLength/2;
            path.addCircle(realLength / 2, realLength / 2, radius, Path.Direction.CW);
            imageWidth = realLength;
            imageHeigth = realLength;
        } else {
            //圆角
            if (Build.VERSION.SDK_INT < 21) {
                path.moveTo(0,radius);
                path.arcTo(new RectF(0,0,radius*2,radius*2),-180,90);
                path.lineTo(imageWidth-radius,0);
                path.arcTo(new RectF(imageWidth-radius*2,0,imageWidth,radius*2),-90,90);
                path.lineTo(imageWidth,imageHeigth-radius);
                path.arcTo(new RectF(imageWidth-radius*2,imageHeigth-radius*2,
                        imageWidth,imageHeigth),0,90);
                path.lineTo(radius,imageHeigth);
                path.arcTo(new RectF(0,imageHeigth-radius*2,radius*2,imageHeigth),90,90);
                path.close();
            } else {
                path.addRoundRect(0,0,imageWidth,imageHeigth,radius,radius, Path.Direction.CW);
            }
        }
        // Circle mode reports a square size, while rounded mode keeps the measured size.
        setMeasuredDimension(imageWidth,imageHeigth);
    }

    /**
     * For type 1 the radius is recomputed in onMeasure, so this value only matters for rounded
     * corners; the new layout pass rebuilds the clip with it.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
        postInvalidate();
    }

    //是否显示边框
    public void setShowStroke(boolean b) {
        this.showStroke = b;
        invalidate();
    }

    public void setStrokeColor(int color) {
        // Only the paint changes; the strokeColor field keeps its constructor value.
        paint.setColor(color);
        postInvalidate();
    }


    public void setType(int type) {
        // No layout is requested, so the path keeps its old shape until the next measure.
        this.type = type;
    }
}
