package control.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.bcorn.cermera.bctor.R;

import org.galvevex.OpacitySeekListener;
import org.galvevex.SeekValueCallback;
import org.galvevex.SizeSeekListener;

/**
 * The collage's frame controls: one seek bar for the round corners (onSizeChanged) and one for
 * the border (onOpacityChanged).
 */
public class BorderSeekBar extends FrameLayout {
    private SeekBar cornerSeekBar;
    private SeekBar borderSeekBar;
    private SeekValueCallback seekCallback;

    public BorderSeekBar(Context context) {
        this(context, null);
    }

    public BorderSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public static SeekValueCallback getSeekCallback(BorderSeekBar view) {
        return view.seekCallback;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.border_seek_bar, this);
        cornerSeekBar = findViewById(R.id.border_corner_seek);
        borderSeekBar = findViewById(R.id.border_width_seek);
        cornerSeekBar.setOnSeekBarChangeListener(new SizeSeekListener(this));
        borderSeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
    }

    public void setOnSeekBarChangeListener(SeekValueCallback callback) {
        this.seekCallback = callback;
    }

    public int getcurrentBorderValue() {
        return borderSeekBar.getProgress();
    }
}
