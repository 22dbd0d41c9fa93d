/*
 * Passes the popup's text and keepText flag to the submit listener on click, then sets keepText to
 * true for any later submit before the next showAtBottom.
 */
package org.galvevex;

import android.view.View;

class SubmitClickListener
implements View.OnClickListener {
    final SubmitListener listener;
    final InputPopup popup;

    SubmitClickListener(InputPopup popup, SubmitListener listener) {
        this.popup = popup;
        this.listener = listener;
    }

    public void onClick(View v) {
        if ((this.listener != null) && (this.popup.editText != null)) {
            this.listener.onSubmit(this.popup.editText.getText().toString(), this.popup.keepText);
            this.popup.keepText = true;
        }
    }
}
