/*
 * Draws a square progress indicator: a circular arc whose length follows the current progress out
 * of 100. It also draws an optional two-segment line whose end offsets are held in dx1, dy1, dx2
 * and dy2 and are set from outside through static setters. setProgress clamps the value, schedules
 * a redraw and tells the registered ProcessStateListener when the maximum is reached. reset clears
 * the path and posts resetRunnable on the handler. onMeasure fixes the size, centre and radius
 * that drawProgress then uses.
 */
package widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.bcorn.cermera.bctor.R;

import org.galvevex.DensityUtil;
import org.galvevex.ProcessStateListener;
import org.galvevex.ProcessStatus;
import org.galvevex.ProgressRunnable;

public class CircleProgressView extends View {

    private Paint paint;
    private Path path;
    //Progress的最大值
    private int maxProgress = 100;
    //当前的Progress位置
    private int progress;
    //Progress的颜色
    int color;
    //内边距
    int padding;
    //画笔的宽度
    private int strokeWidth;
    //控件默认大小
    int defaultSize = 20;
    //圆心的位置X
    int center = 10;
    //圆的半径
    public int arcRadius = 20;

    //两条线段终点的偏移量
    private int dx1 = 0, dy1 = 0;
    private int dx2 = 0, dy2 = 0;

    //控件实际的大小
    private int size;


    /**
     * Notified by setProgress when progress reaches maxProgress; it may be null, and then nothing
     * is notified.
     */
    public ProcessStateListener processState;

    public ProcessStateListener getmIProcessState() {
        return processState;
    }

    public void setmIProcessState(ProcessStateListener processListBack) {
        this.processState = processListBack;
    }

    public synchronized void reset() {
        //clear
        path.reset();
        //redraw
        handler.postDelayed(resetRunnable, 0);
    }

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the view.
     */
    public Handler handler = new Handler();

    Runnable resetRunnable = new ProgressRunnable(this);

    public CircleProgressView(Context context) {
        super(context);
        init();
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public static int getDy2(CircleProgressView view) {
        return view.dy2;
    }

    public static int getDx1(CircleProgressView view) {
        return view.dx1;
    }

    public static int setDx2(CircleProgressView view, int dx2) {
        view.dx2 = dx2;
        return dx2;
    }

    public static int getProgress(CircleProgressView view) {
        return view.progress;
    }

    public static int setDy1(CircleProgressView view, int dy1) {
        view.dy1 = dy1;
        return dy1;
    }

    public static int getDy1(CircleProgressView view) {
        return view.dy1;
    }

    public static int setDy2(CircleProgressView view, int dy2) {
        view.dy2 = dy2;
        return dy2;
    }

    public static int getDx2(CircleProgressView view) {
        return view.dx2;
    }

    public static int setDx1(CircleProgressView view, int dx1) {
        view.dx1 = dx1;
        return dx1;
    }


    void init() {
        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿

        paint = new Paint();
        path = new Path();
        paint.setAntiAlias(true);//抗锯齿

        color = getResources().getColor(R.color.d5);
        strokeWidth = 2;
        defaultSize = (int) getResources().getDimension(R.dimen.du);
        arcRadius = DensityUtil.dp2px(this.getContext(), 10);
        padding = 2;
    }

    /**
     * EXACTLY uses the given size, AT_MOST caps defaultSize at the limit, and UNSPECIFIED falls
     * back to defaultSize. For example, AT_MOST 30 with defaultSize 40 gives 30.
     */
    private int measureSize(int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        } else {
            result = defaultSize;
        }

        return result;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The smaller of width and height becomes the side, so the view is square. For example, 40
        // by 60 gives a side of 40, centre 20 and radius 20 - 2 - 2 = 16, while a side of 4 or
        // less is replaced by 20.
        int origin = Math.min(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
        size = origin;
        //防止将size设置成小于（2*padding）的值导致arcRadius为负数
        if (size <= padding * 2) {
            size = padding * 10;
        }
        //确定圆心的位置X
        center = size / 2;
        //半径为半个尺寸减去padding和画笔宽度
        this.arcRadius = size / 2 - padding - strokeWidth;
        setMeasuredDimension(size, size);


    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);

        c.drawColor(getResources().getColor(R.color.gc));

        int ciLasterSize = getWidth() / 2;
        paint.setColor(getResources().getColor(R.color.d5));


        //进度圈
        drawProgress(c);
        //画两条线段
        drawCross(c);
    }


    void drawCross(Canvas canvas) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Both draw methods share one Paint, so each sets its own stroke settings; this width of 6
        // would otherwise remain until drawProgress resets it to strokeWidth.
        paint.setStrokeWidth(6);

        int ciLasterSize1 = getWidth() / 2;
        // The line starts at (width/2 - width/5, width/2); for example, width 50 gives (15, 25). A
        // dx1 of 0 suppresses both segments.
        int ciLasterSize2 = ciLasterSize1 - getWidth() / 5;
        if (dx1 != 0) {
            canvas.drawLine(ciLasterSize2, ciLasterSize1, ciLasterSize2 + dx1, ciLasterSize1 + dy1, paint);
            // The second segment starts at the first segment's end shifted one pixel left and runs
            // to the dx2, dy2 offset from the start point.
            canvas.drawLine(ciLasterSize2 + dx1 - 1, ciLasterSize1 + dy1, ciLasterSize2 + dx2, ciLasterSize1 + dy2, paint);
        }

    }



    void drawProgress(Canvas canvas) {
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);//设置圆形画笔
        // Uses integer arithmetic: the sweep is 360 * progress / maxProgress and the start angle
        // is minus that minus 90, so the arc always ends at 12 o'clock. For example, progress 25
        // gives a sweep of 90 from -180, the quarter from 9 to 12 o'clock.
        RectF oval = new RectF(center - arcRadius, center - arcRadius, center
                + arcRadius, center + arcRadius);
        //终点为-90度（12点正上方），只画当前progress的弧线
        canvas.drawArc(oval, -360 * progress / maxProgress - 90, 360
                * progress / maxProgress, false, paint);
    }

    public synchronized void setProgress(int progress) {
        // Negative values throw, and values above maxProgress are clamped; for example, 150
        // becomes 100, which also notifies the listener.
        if (progress < 0) {
            throw new IllegalArgumentException("The progress of 0");
        }
        if (progress > maxProgress) {
            progress = maxProgress;
        }
        if (progress <= maxProgress) {
            this.progress = progress;
            //重绘
            postInvalidate();
        }
        // The listener receives maxProgress and ProcessStatus.INPROCESS on every call that reaches
        // the maximum, including repeated calls with 100.
        if (progress == maxProgress) {
            if (this.processState != null) {
                this.processState.onStateChanged(maxProgress, ProcessStatus.INPROCESS);
            }
        }
    }

}
