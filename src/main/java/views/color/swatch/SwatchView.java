package views.color.swatch;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.shape.RoundImageView;

/**
 * One round colour swatch of a colour catalogue row; the row sets its colour as the image.
 */
public class SwatchView extends RoundImageView {

    public SwatchView(Context context) {
        super(context);
    }

    public SwatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
