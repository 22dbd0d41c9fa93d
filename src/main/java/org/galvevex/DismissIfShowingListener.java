/*
 * Click listener that dismisses its item picker popup and does nothing when the popup is not
 * showing.
 */
package org.galvevex;

import android.view.View;

class DismissIfShowingListener implements View.OnClickListener
{
    final ItemPickerPopup popup;

    DismissIfShowingListener(ItemPickerPopup popup)
    {
        this.popup = popup;
    }

    public void onClick(View v)
    {
        if (popup.isShowing())
        {
            popup.dismiss();
        }
    }
}
