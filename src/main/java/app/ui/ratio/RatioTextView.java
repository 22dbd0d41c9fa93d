/*
 * A text view that labels an aspect ratio and marks its selected state. It shows either a custom
 * text or "W:H" built from two ratio values. Those values come from styled attributes at
 * construction or later from setAspectRatio. Selection switches the text to the active colour and
 * makes onDraw paint a small dot in that colour under the text.
 */
package app.ui.ratio;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import java.util.Locale;

import org.galvevex.AspectRatioSource;
import org.galvevex.BaseTextView;
import org.galvevex.ColorIds;
import org.galvevex.ContextColors;
import org.galvevex.DimenIds;
import org.galvevex.StyleableIds;

public class RatioTextView extends BaseTextView {
    private int dotRadius;
    private double ratioHeight;
    private double ratioWidth;
    private double ratio;
    private String customText;
    /**
     * Reused by every onDraw call, so drawing allocates no new Rect.
     */
    private final Rect clipBounds = new Rect();
    private Paint dotPaint;

    public RatioTextView(Context context) {
        this(context, null);
    }

    public RatioTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context.obtainStyledAttributes(attrs, StyleableIds.ATTRS_X));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RatioTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        readAttributes(context.obtainStyledAttributes(attrs, StyleableIds.ATTRS_X));
    }

    private void updateText() {
        // A non-empty custom text always wins. Otherwise both values are truncated, so 16.0 and
        // 9.0 give "16:9" while 4.5 and 3.0 give "4:3"; Locale.US keeps the digits ASCII.
        if (!TextUtils.isEmpty(customText)) {
            setText(customText);
        } else {
            setText(String.format(Locale.US, "%d:%d",
                    (int) ratioWidth,
                    (int) ratioHeight));
        }
    }

    private void applyActiveColor(int activeColor) {
        if (dotPaint != null) {
            dotPaint.setColor(activeColor);
        }
        // ColorStateList uses the first entry that matches, so the selected entry must come first;
        // the second entry supplies the colour in every other state.
        setTextColor(new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{0}
                },
                new int[]{
                        activeColor,
                        ContextColors.getColor(getContext(), ColorIds.c)
                }));
    }

    /**
     * Runs from both constructors and recycles the TypedArray at the end, so the array must not be
     * used after this call.
     */
    private void readAttributes(TypedArray attributes) {
        setGravity(Gravity.CENTER_HORIZONTAL);
        customText = attributes.getString(StyleableIds.ATTR_Y);
        ratioWidth = attributes.getFloat(StyleableIds.ATTR_Z, 0);
        ratioHeight = attributes.getFloat(StyleableIds.ATTR_aa, 0);
        // A zero width or height leaves ratio at 0 instead of dividing by zero.
        if (ratioWidth == 0 || ratioHeight == 0) {
            ratio = 0;
        } else {
            ratio = ratioWidth / ratioHeight;
        }
        dotRadius = getContext().getResources().getDimensionPixelSize(DimenIds.g);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        updateText();
        applyActiveColor(getResources().getColor(ColorIds.k));
        attributes.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isSelected()) {
            // Selection marker: a small dot centred under the text
            canvas.getClipBounds(clipBounds);
            canvas.drawCircle((clipBounds.right - clipBounds.left) / 2f,
                    clipBounds.bottom - dotRadius,
                    dotRadius / 2,
                    dotPaint);
        }
    }

    public void setActiveColor(int color) {
        // invalidate is needed because the dot's colour only changes on the next draw.
        applyActiveColor(color);
        invalidate();
    }

    /**
     * Repeats the attribute logic for ratio and text, including the zero guard, but leaves colours
     * and selection untouched.
     */
    public void setAspectRatio(AspectRatioSource source) {
        customText = source.getCustomText();
        ratioWidth = source.getRatioWidth();
        ratioHeight = source.getRatioHeight();
        if (ratioWidth == 0 || ratioHeight == 0) {
            ratio = 0;
        } else {
            ratio = ratioWidth / ratioHeight;
        }
        updateText();
    }
}
