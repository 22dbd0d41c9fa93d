package org.galvevex;

import android.view.View;

/**
 * Closes the popup it was built for.
 */
class ColorPopupDismissListener implements View.OnClickListener {

    final ColorListPopup popup;

    ColorPopupDismissListener(ColorListPopup popup) {
        this.popup = popup;
    }

    @Override public void onClick(View v) {
        popup.dismiss();
    }
}
