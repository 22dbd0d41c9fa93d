/*
 * Frame layout that inflates layout du into itself; each constructor chains to the three-argument
 * one, so the layout is inflated exactly once whichever is used.
 */
package org.galvevex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bcorn.cermera.bctor.R;

public class InputView extends FrameLayout
{
    public InputView(Context context)
    {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    private void inflateLayout(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.du, this);
    }
}
