/*
 * A bottom-bar item made of an icon and a title inflated into this layout. Touch handling is
 * centralised in dispatchTouchEvent, which passes only the finger-release event to whichever child
 * lies under the touch. Each child also gets a touch listener built with a reference to this bar.
 * The listener set through setOnBottomClickListener is kept in a public field.
 */
package app.ui.bottombar;

import android.content.Context;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bcorn.cermera.bctor.R;

import org.galvevex.EditMode;
import org.galvevex.ImageTouchForwarder;
import org.galvevex.TextTouchForwarder;
import org.galvevex.ViewEventListener;

public class BottomBarView extends RelativeLayout {
    private RelativeLayout panelView;
    public ViewEventListener bottomClickListener = null;
    private ImageView iconView;
    private TextView titleView;

    public BottomBarView(Context context) {
        this(context, null);
    }

    public BottomBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // With this view as the root, the inflated views are attached as this bar's children.
        View bottomLayout = LayoutInflater.from(context).inflate(R.layout.g1,
                this);
        iconView= (ImageView) bottomLayout.findViewById(R.id.yw);
        titleView = (TextView) bottomLayout.findViewById(R.id.tt);
        panelView = (RelativeLayout) bottomLayout.findViewById(R.id.yv);
        iconView.setOnTouchListener(new ImageTouchForwarder(this));
        titleView.setOnTouchListener(new TextTouchForwarder(this));
    }

    public void setFunctionType(EditMode mode) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Masking removes the pointer-index bits, so only a primary ACTION_UP is routed; a
        // secondary pointer lifting has a different masked value and falls to default.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                // Hand the release to whichever child lies under the touch point
                int xPos = (int) event.getX();
                int yPos = (int) event.getY();
                // A child's bounds come from its layout edges, and the event coordinates are local
                // to this bar; a release at (20,30) over an icon laid out at (0,0,48,48) goes to
                // the icon. New regions are built on every release.
                Region iconRegion = new Region(iconView.getLeft(),iconView.getTop(),iconView.getRight(),iconView.getBottom());
                Region textRegion = new Region(titleView.getLeft(),titleView.getTop(),titleView.getRight(),titleView.getBottom());
                if (iconRegion.contains(xPos,yPos)) {
                    return iconView.dispatchTouchEvent(event);
                } else if (textRegion.contains(xPos,yPos)) {
                    return titleView.dispatchTouchEvent(event);
                } else {
                    // A release over neither child is still consumed.
                    return true;
                }
            default:
                // Consuming DOWN and MOVE here means the children never receive them, so their
                // touch listeners only ever see the UP event.
                return true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    public void setOnBottomClickListener(ViewEventListener listener) {
        this.bottomClickListener = listener;
    }
}
