/*
 * Bottom popup that hosts a ColorPickerView built for a given edit mode. Tapping the picker's root
 * layout closes it. Each show calls refresh on the picker first, then lets the base class place
 * the window at the bottom of the screen.
 */
package org.galvevex;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bcorn.cermera.bctor.R;

/**
 * Popup window to set color
 *
 */
public class ColorPickerPopup extends BasePopupWindow {

    private RelativeLayout pickerRoot;

    private ColorPickerView colorPicker;

    public ColorPickerPopup(Context context,EditMode type) {

        super(context, null,R.style.ke);

        colorPicker = new ColorPickerView(context,type);

        pickerRoot = (RelativeLayout) colorPicker.findViewById(R.id.rg);
        pickerRoot.setOnClickListener(new PopupCloseListener(this));

        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(colorPicker);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full width, and a fixed height of 600 pixels.
        this.setHeight(600);
    }

    public void resetPicker(){
        if(colorPicker!=null){
            colorPicker.refresh();
        }
    }

    @Override
    public void dismissWindow() {
        super.dismissWindow();
    }

    public void refreshPicker(){
        if(colorPicker != null){
            // This calls unregister on the picker; resetPicker is the method that calls refresh.
            colorPicker.unregister();
        }
    }

    @Override
    public void showWindow() {
        resetPicker();
        super.showWindow();
    }

    /**
     * set color click listener
     */
    public void setColorClickListener(ColorClickListener listener){
        // A null listener, or a root layout that was not found, leaves the picker's current
        // listener unchanged.
        if(listener!=null && pickerRoot!=null){
            colorPicker.setOnColorItemClickerListener(listener);
        }
    }
}
