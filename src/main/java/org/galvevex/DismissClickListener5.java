package org.galvevex;

import android.view.View;

/**
 * Closes the popup it was built for.
 */
class DismissClickListener5 implements View.OnClickListener {

    final ColorPickerPopup2 popup;

    DismissClickListener5(ColorPickerPopup2 popup) {
        this.popup = popup;
    }

    @Override public void onClick(View v) {
        popup.dismiss();
    }
}
