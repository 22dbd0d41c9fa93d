/*
 * Draws a green outlined rounded square where the user presses and reports a square region around
 * that point to a RectListener. A down event inside the vertical margins starts a new spring whose
 * SpringUpdater receives the touch point. The static helpers let other code change the radius,
 * rebuild or replace the path, and reach the pending runnable. Every touch event first reports a
 * release, and the shape stays drawn until stopDrawing clears the flag.
 */
package ui.touch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;

import org.galvevex.RectListener;
import org.galvevex.ScreenUtils;
import org.galvevex.SpringUpdater;
import org.galvevex.UpdateRunnable;

public class TouchRippleView extends View {
    private boolean drawing = false;
    private Runnable pendingRunnable;
    private Path path;
    private Paint paint;
    private int topBound;
    private int bottomBound;
    private SpringSystem springSystem;
    private Spring spring;
    private int radius;
    private boolean focusEnabled;
    private RectListener listener;
    private int baseSize;

    private void notifyReleased() {
        if (this.listener != null) {
            this.listener.onRelease();
        }
    }

    private void notifyPressed(int x, int y) {
        if (this.listener != null) {
            // With density 2, baseSize is 150 and halfSize is 75, so a press at (300,400) reports
            // Rect(225,325,375,475).
            int halfSize = baseSize / 2;
            Rect pressedRect = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
            this.listener.onRectChanged(pressedRect);
        }
    }

    private Path buildPath(int x, int y) {
        // radius acts as the side length, since only half goes each way. With radius 150 this
        // builds a 150×150 square with 10 px corner radii. The single Path object is reset and
        // reused on each call.
        int halfRadius = radius / 2;
        if (this.path == null) {
            this.path = new Path();
        }

        this.path.reset();
        RectF rectF = new RectF((float) (x - halfRadius), (float) (y - halfRadius),
                (float) (x + halfRadius), (float) (y + halfRadius));
        this.path.addRoundRect(rectF, 10, 10, Path.Direction.CW);
        return this.path;
    }

    private void init() {
        // 75 dp is converted to pixels through the display density and truncated to int. radius
        // starts equal to this value.
        baseSize = (int) (75 * getContext().getResources().getDisplayMetrics().density);
        radius = baseSize;
        springSystem = SpringSystem.create();
        paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
        // The touch band starts 30 dp below the top of the screen and ends 30 dp above its bottom,
        // as ScreenUtils reports the screen height.
        topBound = ScreenUtils.dpToPx(getContext(), 30);
        bottomBound = ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.dpToPx(getContext(), 30);
    }

    private void drawShape(Canvas canvas) {
        canvas.drawPath(this.path, this.paint);
    }

    private void handleTouch(MotionEvent motionEvent) {
        // getX and getY are relative to this view, while the bounds come from the screen height.
        int y = (int) motionEvent.getY();
        int x = (int) motionEvent.getX();

        // only react to touches between the top and bottom margins
        if (y > topBound && y < bottomBound) {
            startSpring(x, y);
            notifyPressed((int) motionEvent.getX(), (int) motionEvent.getY());
        }
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!this.drawing) {
            // Colour 0 is fully transparent, so nothing visible is drawn while drawing is off.
            canvas.drawColor(0);
        } else {
            drawShape(canvas);
        }
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        // A release is reported for every event, including the down event that then reports a new
        // press.
        notifyReleased();
        if (focusEnabled) {
            switch (motionEvent.getAction()) {
                // 0 is MotionEvent.ACTION_DOWN. Move and up events do nothing beyond the release
                // notice.
                case 0:
                    handleTouch(motionEvent);
                    break;
            }
        }

        // Always consuming the event keeps the rest of the gesture coming to this view, even when
        // focus is disabled or the touch falls outside the band.
        return true;
    }

    public void setFocusEnable(boolean z) {
        this.focusEnabled = z;
    }

    /**
     * This overloads View's method by parameter type. It stores the RectListener used for press
     * and release notices and replaces any earlier one.
     */
    public void setOnFocusChangeListener(RectListener rectListener) {
        this.listener = rectListener;
    }

    public void stopDrawing() {
        this.drawing = false;
        invalidate();
    }

    public void startSpring(int i, int i2) {
        this.drawing = true;
        // Destroying the previous spring means a quick second tap never leaves two springs driving
        // this view.
        if (this.spring != null) {
            this.spring.destroy();
            this.spring = null;
        }
        this.spring = this.springSystem.createSpring();
        this.spring.addListener(new SpringUpdater(this, i, i2));
        // The spring heads from its start value toward 1.2, and the SpringUpdater sees each step
        // along the way.
        this.spring.setEndValue(1.2000000476837158d);
        // Cancels any earlier post of the shared runnable so it cannot fire while the new spring
        // runs.
        removeCallbacks(this.pendingRunnable);
    }

    public TouchRippleView(Context context) {
        this(context, null);
    }

    public TouchRippleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TouchRippleView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.drawing = false;
        this.pendingRunnable = new UpdateRunnable(this);
        // Presses are reported by default until setFocusEnable(false) is called.
        this.focusEnabled = true;
        init();
    }

    public static int getBaseSize(TouchRippleView touchRippleView) {
        return touchRippleView.baseSize;
    }

    public static int setRadius(TouchRippleView touchRippleView, int i) {
        touchRippleView.radius = i;
        return i;
    }

    public static Path buildPathFor(TouchRippleView touchRippleView, int x, int y) {
        return touchRippleView.buildPath(x, y);
    }

    public static Path setPath(TouchRippleView touchRippleView, Path path) {
        touchRippleView.path = path;
        return path;
    }

    public static Runnable getPendingRunnable(TouchRippleView touchRippleView) {
        return touchRippleView.pendingRunnable;
    }
}
