package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * One colour swatch of a catalogue's detail header; the header sets its colour as the image.
 */
public class SwatchImageView extends ImageView {

    public SwatchImageView(Context context) {
        super(context);
    }

    public SwatchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
