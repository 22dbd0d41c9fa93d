package widget.rotate.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.galvevex.DensityUtil;

/**
 * A strip of ticks dragged sideways; one tick is one degree. Dragging right turns clockwise.
 */
public class RotateWheelView extends View {

    public interface ScrollingListener {
        /**
         * @param delta the degrees this move turned
         */
        void onScroll(float delta);
    }

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int tickSpacing;
    private float lastX;
    private float totalDistance;
    private ScrollingListener scrollingListener;

    public RotateWheelView(Context context) {
        this(context, null);
    }

    public RotateWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickSpacing = DensityUtil.dpToPx(context, 8);
        tickPaint.setColor(Color.LTGRAY);
        tickPaint.setStrokeWidth(DensityUtil.dpToPx(context, 1));
        centerPaint.setColor(Color.WHITE);
        centerPaint.setStrokeWidth(DensityUtil.dpToPx(context, 3));
    }

    public void setScrollingListener(ScrollingListener listener) {
        scrollingListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float distance = event.getX() - lastX;
                lastX = event.getX();
                if (distance != 0) {
                    totalDistance += distance;
                    if (scrollingListener != null) {
                        scrollingListener.onScroll(distance / tickSpacing);
                    }
                    invalidate();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float tick = getHeight() / 4f;
        // The ticks follow the finger; every tenth is longer.
        float offset = totalDistance % tickSpacing;
        for (float x = offset; x < getWidth(); x += tickSpacing) {
            float length = Math.round((x - totalDistance) / tickSpacing) % 10 == 0 ? tick * 1.5f : tick;
            canvas.drawLine(x, centerY - length, x, centerY + length, tickPaint);
        }
        canvas.drawLine(getWidth() / 2f, 0, getWidth() / 2f, getHeight(), centerPaint);
    }
}
