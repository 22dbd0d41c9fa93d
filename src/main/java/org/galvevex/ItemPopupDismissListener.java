package org.galvevex;

import android.view.View;

/**
 * Dismisses the popup unconditionally on click.
 */
class ItemPopupDismissListener implements View.OnClickListener
{
    final ItemPickerPopup popup;

    ItemPopupDismissListener(ItemPickerPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onClick(View v)
    {
        popup.dismiss();
    }
}
