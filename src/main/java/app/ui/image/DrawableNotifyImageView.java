/*
 * An ImageView that reports each drawable passed to setImageDrawable to a registered
 * DrawableCallback. Calls made before a listener is registered are not reported.
 */
package app.ui.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.galvevex.DrawableCallback;

public class DrawableNotifyImageView extends ImageView {
    private DrawableCallback drawableListener;

    public DrawableNotifyImageView(Context context) {
        super(context);
    }

    public DrawableNotifyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableNotifyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The listener runs before the superclass call, so during the callback the view still
        // displays the previous drawable.
        if (drawableListener != null) {
            drawableListener.onDrawable(drawable);
        }
        super.setImageDrawable(drawable);
    }

    public void setOnImageDrawableSetListener(DrawableCallback listener) {
        this.drawableListener = listener;
    }
}
