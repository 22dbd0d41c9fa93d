/*
 * Popup filling the width at 600 px high around a FontPickerView: clicks on the picker view
 * dismiss it through DismissIfShowingListener, its root layout pb gets an
 * ItemPopupDismissListener, and setItemClickListener forwards a non-null listener to the picker.
 */
package org.galvevex;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bcorn.cermera.bctor.R;

public class ItemPickerPopup extends BasePopupWindow
{
    public FontPickerView listView;
    private RelativeLayout rootLayout;

    public ItemPickerPopup(Context context)
    {
        super(context, null, R.style.ke);

        this.listView = new FontPickerView(context);
        this.rootLayout = (RelativeLayout) this.listView.findViewById(R.id.pb);
        this.rootLayout.setOnClickListener(new ItemPopupDismissListener(this));
        this.listView.setOnClickListener(new DismissIfShowingListener(this));

        update();
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(listView);
        setWidth(-1);
        setHeight(600);
    }

    public void setItemClickListener(FontSelectListener listener)
    {
        if (listView != null && listener != null)
        {
            listView.setOnItemClickListener(listener);
        }
    }
}
