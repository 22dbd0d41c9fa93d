package org.galvevex;

import android.view.View;

/**
 * Dismisses the popup unconditionally on click.
 */
class DismissClickListener6 implements View.OnClickListener
{
    final ItemPickerPopup popup;

    DismissClickListener6(ItemPickerPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onClick(View v)
    {
        popup.dismiss();
    }
}
