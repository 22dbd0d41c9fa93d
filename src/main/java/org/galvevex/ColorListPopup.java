package org.galvevex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bcorn.cermera.bctor.R;

/**
 * Full-width popup wrapping a color list that closes itself from its own button.
 */
public class ColorListPopup extends BasePopupWindow{

    private ColorListView picker;
    private View dismissButton;

    public ColorListPopup(Context context) {
        super(context, null, R.style.ke);
        picker = new ColorListView(context);

        // The dismiss button lives inside the inflated picker, so the picker must exist first.
        dismissButton = picker.findViewById(R.id.mm);
        dismissButton.setOnClickListener(new ColorPopupDismissListener(this));

        // Focus and outside touch let a tap outside the window close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(picker);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public ColorListView getPicker() {
        return picker;
    }

}
