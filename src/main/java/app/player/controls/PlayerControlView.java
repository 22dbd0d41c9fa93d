/*
 * Player control bar that inflates its layout into itself and exposes the four buttons and two tab
 * indicators as public fields for outside code to drive. Only the play button gets a click handler
 * here, an OpenActivityClickListener bound to this view. proxy holds an EditorEventListener that
 * callers set and read through setmProxy and getmProxy.
 */
package app.player.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.bcorn.cermera.bctor.R;

import org.galvevex.CameraController;
import org.galvevex.EditorEventListener;
import org.galvevex.StringUtil;
import org.galvevex.AutoFocusListener;
import org.galvevex.OpenActivityClickListener;

public class PlayerControlView extends FrameLayout {

    public ImageButton playButton;
    public ImageButton rewindButton;
    public ImageButton forwardButton;
    public ImageButton stopButton;
    private RelativeLayout controlsLayout;
    protected int mode = 0;
    public View firstTabIndicator;
    public View secondTabIndicator;
    /**
     * Field initializers run after super() but before the constructor body, so AutoFocusListener
     * receives this view while the buttons are still null.
     */
    private CameraController presenter = new CameraController(new AutoFocusListener(this));
    public EditorEventListener proxy;


    public PlayerControlView(Context context) {
        this(context, null);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerControlView(Context context, AttributeSet attrs, int defStrAttr) {
        super(context, attrs, defStrAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.fn, this);
        playButton = (ImageButton) findViewById(R.id.y3);
        rewindButton=(ImageButton) findViewById(R.id.y5);
        forwardButton=(ImageButton) findViewById(R.id.xz);
        stopButton=(ImageButton) findViewById(R.id.y1);
      controlsLayout  = (RelativeLayout) findViewById(R.id.xx);
        firstTabIndicator=findViewById(R.id.y0);
       secondTabIndicator=findViewById(R.id.y2);
       StringUtil.check("");
        bindClicks();
    }

    /**
     * The other buttons and the indicators get no listeners in this class.
     */
    private void bindClicks() {
        playButton.setOnClickListener(new OpenActivityClickListener(this));
    }

    public EditorEventListener getmProxy() {
        return proxy;
    }

    public void setmProxy(EditorEventListener proxy) {
        this.proxy = proxy;
    }
}
