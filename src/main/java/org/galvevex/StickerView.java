package org.galvevex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The stickers laid over the photo. A new sticker is centred and becomes the handled one; text
 * settings apply to the handled text sticker and to the next ones. finishEditing ends the editing
 * session and removes the stickers (the host has rendered or dropped them by then).
 * <p>
 * Touch: a finger on a sticker selects and drags it, two fingers scale and turn it, the handled
 * sticker's corner handles delete it (top left), scale and turn it (bottom right) and, with
 * overturn on, flip it (top right); tapping the handled sticker again asks to edit it.
 */
public class StickerView extends View {
    private static final int MODE_NONE = 0, MODE_DRAG = 1, MODE_ZOOM = 2, MODE_ICON_ZOOM = 3, MODE_DELETE = 4, MODE_FLIP = 5;
    private static final float ICON_RADIUS_DP = 12;

    private final List<EditItem> stickers = new ArrayList<>();
    private final List<EditItem> unplaced = new ArrayList<>();
    private EditItem handlingSticker;
    private boolean locked;
    private boolean showIcons;
    private boolean constrained;
    private boolean startEdit;
    private boolean funOverturn;
    private float iconScaleX = 1f, iconScaleY = 1f;
    private int textColor = Color.WHITE;
    private Typeface textTypeface = Typeface.DEFAULT;
    private ItemStateListener operationListener;
    private CancelAction editChangeListener;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glyphPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private int touchMode = MODE_NONE;
    private float downX, downY, oldDistance, oldRotation;
    private PointF midPoint = new PointF();
    private boolean moved, wasHandling;
    private final int touchSlop;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = (int) (4 * density);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.WHITE);
        glyphPaint.setColor(Color.WHITE);
        glyphPaint.setStrokeWidth(2 * density);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setIconScale(float scaleX, float scaleY) {
        iconScaleX = scaleX;
        iconScaleY = scaleY;
        invalidate();
    }

    public void setStartEdit(boolean startEdit) {
        this.startEdit = startEdit;
    }

    public void setFunOverturn(boolean funOverturn) {
        this.funOverturn = funOverturn;
    }

    public void setHandlingSticker(EditItem sticker) {
        handlingSticker = sticker;
    }

    public void setOnStickerOperationListener(ItemStateListener listener) {
        operationListener = listener;
    }

    public void setOnEditChangeListener(CancelAction listener) {
        editChangeListener = listener;
    }

    public void setTextColor(int color) {
        textColor = color;
        if (handlingSticker instanceof TextItem) {
            ((TextItem) handlingSticker).setColor(color);
            invalidate();
        }
    }

    /**
     * An empty path goes back to the default typeface.
     */
    public void setTextTypeface(String path) {
        textTypeface = TextUtils.isEmpty(path) ? Typeface.DEFAULT : Typeface.createFromFile(path);
        if (handlingSticker instanceof TextItem) {
            ((TextItem) handlingSticker).setTypeface(textTypeface);
            invalidate();
        }
    }

    public void addTextSticker(String text) {
        addSticker(new TextItem(text, textColor, textTypeface, getResources().getDisplayMetrics().density * 24));
    }

    /**
     * The handled text sticker takes the new text and keeps its centre.
     */
    public void updateText(String text) {
        if (handlingSticker instanceof TextItem) {
            PointF before = handlingSticker.getMappedCenter();
            ((TextItem) handlingSticker).setText(text);
            PointF after = handlingSticker.getMappedCenter();
            handlingSticker.getMatrix().postTranslate(before.x - after.x, before.y - after.y);
            invalidate();
        }
    }

    public void addSticker(EditItem sticker) {
        if (getWidth() == 0 || getHeight() == 0) {
            // Not laid out yet: centred once the view has its size.
            unplaced.add(sticker);
        }
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        handlingSticker = sticker;
        if (operationListener != null) {
            operationListener.onItemAdded(sticker);
        }
        markEdited();
        invalidate();
    }

    /**
     * The first change of a session tells the edit listener.
     */
    private void markEdited() {
        if (!startEdit) {
            startEdit = true;
            if (editChangeListener != null) {
                editChangeListener.onCancel();
            }
        }
    }

    /**
     * The photo stays centred in the view, so on a resize the stickers move by half the change to
     * keep their place on it.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            for (EditItem sticker : stickers) {
                if (unplaced.contains(sticker)) {
                    sticker.getMatrix().setTranslate((w - sticker.getWidth()) / 2f, (h - sticker.getHeight()) / 2f);
                } else {
                    sticker.getMatrix().postTranslate((w - oldw) / 2f, (h - oldh) / 2f);
                }
            }
            unplaced.clear();
        }
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /**
     * Keeps the stickers but lets go of the handled one.
     */
    public void commitStickers() {
        handlingSticker = null;
        invalidate();
    }

    public void finishEditing() {
        stickers.clear();
        unplaced.clear();
        handlingSticker = null;
        invalidate();
    }

    public void drawStickers(Canvas canvas) {
        for (EditItem sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStickers(canvas);
        if (handlingSticker != null && showIcons && !locked) {
            float[] c = handlingSticker.getMappedCorners();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
            float r = iconRadius();
            drawIcon(canvas, c[0], c[1], r, Color.RED);
            canvas.drawLine(c[0] - r / 2, c[1] - r / 2, c[0] + r / 2, c[1] + r / 2, glyphPaint);
            canvas.drawLine(c[0] - r / 2, c[1] + r / 2, c[0] + r / 2, c[1] - r / 2, glyphPaint);
            drawIcon(canvas, c[4], c[5], r, Color.BLUE);
            canvas.drawLine(c[4] - r / 2, c[5] - r / 2, c[4] + r / 2, c[5] + r / 2, glyphPaint);
            if (funOverturn) {
                drawIcon(canvas, c[2], c[3], r, Color.GREEN);
                canvas.drawLine(c[2] - r / 2, c[3], c[2] + r / 2, c[3], glyphPaint);
            }
        }
    }

    private void drawIcon(Canvas canvas, float x, float y, float r, int color) {
        iconPaint.setColor(color);
        canvas.drawCircle(x, y, r, iconPaint);
    }

    /**
     * The handles keep their on-screen size while the host is zoomed (iconScale is 1 / zoom).
     */
    private float iconRadius() {
        return ICON_RADIUS_DP * getResources().getDisplayMetrics().density * Math.max(iconScaleX, iconScaleY);
    }

    private boolean onIcon(float x, float y, float iconX, float iconY) {
        float r = iconRadius() * 1.5f;
        return (x - iconX) * (x - iconX) + (y - iconY) * (y - iconY) <= r * r;
    }

    private EditItem findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float rotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = MODE_NONE;
                moved = false;
                downX = x;
                downY = y;
                if (handlingSticker != null && showIcons) {
                    float[] c = handlingSticker.getMappedCorners();
                    if (onIcon(x, y, c[0], c[1])) {
                        touchMode = MODE_DELETE;
                    } else if (onIcon(x, y, c[4], c[5])) {
                        touchMode = MODE_ICON_ZOOM;
                        midPoint = handlingSticker.getMappedCenter();
                        oldDistance = distance(midPoint.x, midPoint.y, x, y);
                        oldRotation = rotation(midPoint.x, midPoint.y, x, y);
                    } else if (funOverturn && onIcon(x, y, c[2], c[3])) {
                        touchMode = MODE_FLIP;
                    }
                }
                if (touchMode == MODE_NONE) {
                    EditItem touched = findSticker(x, y);
                    wasHandling = touched != null && touched == handlingSticker;
                    if (touched != handlingSticker) {
                        handlingSticker = touched;
                        invalidate();
                    }
                    if (touched == null) {
                        // Nothing under the finger: the host gets the gesture.
                        return false;
                    }
                    touchMode = MODE_DRAG;
                    // The touched sticker comes to the top.
                    stickers.remove(touched);
                    stickers.add(touched);
                    if (!wasHandling && operationListener != null) {
                        operationListener.onItemSelected(touched);
                    }
                }
                if (handlingSticker != null) {
                    downMatrix.set(handlingSticker.getMatrix());
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (handlingSticker != null && event.getPointerCount() == 2 && touchMode == MODE_DRAG) {
                    touchMode = MODE_ZOOM;
                    midPoint = new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    downMatrix.set(handlingSticker.getMatrix());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker == null) {
                    return true;
                }
                if (!moved && distance(downX, downY, x, y) > touchSlop) {
                    moved = true;
                }
                Matrix m = handlingSticker.getMatrix();
                if (touchMode == MODE_DRAG && moved) {
                    m.set(downMatrix);
                    m.postTranslate(x - downX, y - downY);
                    constrain(handlingSticker);
                    markEdited();
                } else if (touchMode == MODE_ZOOM && event.getPointerCount() >= 2) {
                    float distance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    float angle = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    m.set(downMatrix);
                    m.postScale(distance / oldDistance, distance / oldDistance, midPoint.x, midPoint.y);
                    m.postRotate(angle - oldRotation, midPoint.x, midPoint.y);
                    markEdited();
                } else if (touchMode == MODE_ICON_ZOOM) {
                    float distance = distance(midPoint.x, midPoint.y, x, y);
                    m.set(downMatrix);
                    m.postScale(distance / oldDistance, distance / oldDistance, midPoint.x, midPoint.y);
                    m.postRotate(rotation(midPoint.x, midPoint.y, x, y) - oldRotation, midPoint.x, midPoint.y);
                    markEdited();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                EditItem item = handlingSticker;
                if (item != null) {
                    float[] c = item.getMappedCorners();
                    if (touchMode == MODE_DELETE && onIcon(x, y, c[0], c[1])) {
                        stickers.remove(item);
                        handlingSticker = null;
                        markEdited();
                        if (operationListener != null) {
                            operationListener.onItemDeleted(item);
                        }
                    } else if (touchMode == MODE_FLIP && onIcon(x, y, c[2], c[3])) {
                        item.getMatrix().preScale(-1, 1, item.getWidth() / 2f, item.getHeight() / 2f);
                        markEdited();
                    } else if (touchMode == MODE_DRAG && !moved) {
                        if (wasHandling && operationListener != null) {
                            operationListener.onItemEdit(item);
                        }
                    } else if (touchMode == MODE_DRAG) {
                        if (operationListener != null) {
                            operationListener.onItemDragged(item);
                        }
                    } else if (touchMode == MODE_ZOOM || touchMode == MODE_ICON_ZOOM) {
                        if (operationListener != null) {
                            operationListener.onItemScaled(item);
                        }
                    }
                }
                touchMode = MODE_NONE;
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (touchMode == MODE_ZOOM) {
                    // The finger left on the sticker is not dragged on from here.
                    touchMode = MODE_NONE;
                    if (handlingSticker != null && operationListener != null) {
                        operationListener.onItemScaled(handlingSticker);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                touchMode = MODE_NONE;
                return true;
        }
        return true;
    }

    /**
     * With constrained on, a dragged sticker's centre stays inside the view.
     */
    private void constrain(EditItem item) {
        if (!constrained || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        PointF center = item.getMappedCenter();
        float dx = Math.max(0, -center.x) - Math.max(0, center.x - getWidth());
        float dy = Math.max(0, -center.y) - Math.max(0, center.y - getHeight());
        item.getMatrix().postTranslate(dx, dy);
    }
}
