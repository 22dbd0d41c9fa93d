package org.galvevex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Finger drawing over the photo. Each stroke keeps the colour and size it was drawn with. The
 * first stroke tells the ConfirmAction; every change tells the PanelChangeListener whether undo
 * and clear can act. finishEditing ends the drawing session and removes the strokes.
 */
public class GraffitiView extends View {
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private Bitmap bitmap;
    private boolean drawableOutside;
    private boolean startEdit;
    private int color = Color.RED;
    private float paintSize = 6f;
    private final PhotoReadyCallback readyCallback;
    private ConfirmAction editChangeListener;
    private PanelChangeListener stateListener;

    /**
     * readyCallback runs each time a photo is set, to set up the brush for it.
     */
    public GraffitiView(Context context, Bitmap bitmap, String name, boolean drawableOutside, PhotoReadyCallback readyCallback) {
        super(context);
        this.bitmap = bitmap;
        this.drawableOutside = drawableOutside;
        this.readyCallback = readyCallback;
    }

    public void setBitMap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (readyCallback != null) {
            readyCallback.onAction();
        }
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPaintSize(float paintSize) {
        this.paintSize = paintSize;
    }

    public void setStartEdit(boolean startEdit) {
        this.startEdit = startEdit;
    }

    public void setIsDrawableOutside(boolean drawableOutside) {
        this.drawableOutside = drawableOutside;
    }

    public void setOnEditChangeListener(ConfirmAction listener) {
        editChangeListener = listener;
    }

    public void setOnEditStateChangeListener(PanelChangeListener listener) {
        stateListener = listener;
    }

    public void undo() {
        if (!paths.isEmpty()) {
            paths.remove(paths.size() - 1);
            paints.remove(paints.size() - 1);
            changed();
        }
    }

    public void clearPaths() {
        paths.clear();
        paints.clear();
        changed();
    }

    public void finishEditing() {
        clearPaths();
    }

    private void changed() {
        if (stateListener != null) {
            stateListener.onPanelChanged(!paths.isEmpty(), !paths.isEmpty(), startEdit);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // Without drawableOutside, strokes stay inside the view.
        float x = drawableOutside ? event.getX() : Math.max(0, Math.min(getWidth(), event.getX()));
        float y = drawableOutside ? event.getY() : Math.max(0, Math.min(getHeight(), event.getY()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(x, y);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(color);
                paint.setStrokeWidth(paintSize);
                paths.add(path);
                paints.add(paint);
                if (!startEdit) {
                    startEdit = true;
                    if (editChangeListener != null) {
                        editChangeListener.onConfirm();
                    }
                }
                changed();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                paths.get(paths.size() - 1).lineTo(x, y);
                invalidate();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }
}
