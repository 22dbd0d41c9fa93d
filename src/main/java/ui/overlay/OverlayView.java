package ui.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Covers the editor while a photo is drawn or saved; the layout gives it its content.
 */
public class OverlayView extends FrameLayout {

    public OverlayView(Context context) {
        super(context);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showOverlay() {
        setVisibility(VISIBLE);
    }

    public void hideOverlay() {
        setVisibility(GONE);
    }

    /**
     * Ends an overlay shown for a moment.
     */
    public void refresh() {
        hideOverlay();
    }
}
