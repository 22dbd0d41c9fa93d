package org.galvevex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The stickers laid over the photo. A new sticker is centred and becomes the handled one; text
 * settings apply to the handled text sticker and to the next ones. finishEditing ends the editing
 * session and removes the stickers (the host has rendered or dropped them by then).
 */
public class StickerView extends View {
    private final List<EditItem> stickers = new ArrayList<>();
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

    public StickerView(Context context) {
        super(context);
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

    public void updateText(String text) {
        if (handlingSticker instanceof TextItem) {
            ((TextItem) handlingSticker).setText(text);
            invalidate();
        }
    }

    public void addSticker(EditItem sticker) {
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        handlingSticker = sticker;
        if (operationListener != null) {
            operationListener.onItemAdded(sticker);
        }
        if (!startEdit) {
            startEdit = true;
            if (editChangeListener != null) {
                editChangeListener.onCancel();
            }
        }
        invalidate();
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
    }
}
