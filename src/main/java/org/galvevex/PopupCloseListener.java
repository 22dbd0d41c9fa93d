/*
 * Click handler that dismisses the color picker popup through PopupWindow.dismiss.
 */
package org.galvevex;

import android.view.View;

class PopupCloseListener implements View.OnClickListener {
    final ColorPickerPopup popup;

    PopupCloseListener(ColorPickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
