package app.graffiti.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bcorn.cermera.bctor.R;

import org.galvevex.PanelCallbacks;

/**
 * The drawing tool's bar: undo (onCancel), clear (onReset), brush size (onDismiss) and colour
 * (onSelect).
 */
public class GraffitiBar extends FrameLayout implements View.OnClickListener {
    private final View undoButton, clearButton;
    private PanelCallbacks listener;

    public GraffitiBar(Context context) {
        this(context, null);
    }

    public GraffitiBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.graffiti_bar, this, true);
        undoButton = findViewById(R.id.graffiti_undo);
        clearButton = findViewById(R.id.graffiti_clear);
        undoButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        findViewById(R.id.graffiti_size).setOnClickListener(this);
        findViewById(R.id.graffiti_color).setOnClickListener(this);
        setPanelState(false, false, false);
    }

    public void setOnGraffitiIconClcikListen(PanelCallbacks listener) {
        this.listener = listener;
    }

    /**
     * Enables undo and clear as the drawing allows.
     */
    public void setPanelState(boolean canUndo, boolean canClear, boolean started) {
        undoButton.setEnabled(canUndo);
        clearButton.setEnabled(canClear);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.graffiti_undo) {
            listener.onCancel();
        } else if (id == R.id.graffiti_clear) {
            listener.onReset();
        } else if (id == R.id.graffiti_size) {
            listener.onDismiss();
        } else if (id == R.id.graffiti_color) {
            listener.onSelect();
        }
    }
}
