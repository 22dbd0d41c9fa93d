/*
 * Bottom-anchored text entry popup: the constructor places an InputView filling the width and 50
 * dp tall, setText preloads the edit field, and showAtBottom records keepText and shows the popup
 * 55 dp above the bottom. A click on container rr hands the text and keepText to the
 * SubmitListener through SubmitClickListener, which then sets keepText to true.
 */
package org.galvevex;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.bcorn.cermera.bctor.R;

public class InputPopup extends BasePopupWindow {
    /**
     * Package-visible so SubmitClickListener can read the entered text.
     */
    final EditText editText;
    /**
     * Set by showAtBottom and forced to true after each submit, so only the first submit after
     * showing reports the caller's value.
     */
    boolean keepText;
    private final RelativeLayout container;
    private final Context context;
    private final InputView inputView;

    public InputPopup(Context context) {
        super(context, null, R.style.ke);

        this.inputView = new InputView(context);

        this.container = (RelativeLayout) this.inputView.findViewById(R.id.rr);

        this.editText = (EditText) this.inputView.findViewById(R.id.rq);

        this.context = context;

        setContentView(inputView);
        setWidth(-1);
        setFocusable(true);
        setHeight(PuzzleUtils.dpToPx(context, 50));
        setOutsideTouchable(true);
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.editText.getContext().getSystemService("input_method");
        // Toggles rather than forces, so a keyboard that is already open is hidden again.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.context.getSystemService("input_method");
        imm.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
    }

    public void addTextWatcher(TextWatcher watcher) {
        if (this.editText != null && watcher != null) {
            this.editText.addTextChangedListener(watcher);
        }
    }

    public void setText(String text) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }

        // A text equal, ignoring case, to string resource e6 is treated like empty, so the field
        // starts blank; the cursor then goes to the end.
        if (text.equalsIgnoreCase(this.context.getResources().getString(R.string.e6))) {
            text = "";
        }

        this.editText.setText(text);
        this.editText.setSelection(text.length());
    }

    public void setSubmitListener(final SubmitListener listener) {
        if (this.container != null && listener != null) {
            this.container.setOnClickListener(new SubmitClickListener(this, listener));
        }
    }

    public void showAtBottom(boolean keepText) {
        this.keepText = keepText;
        showAtLocation(getContentView(), Gravity.BOTTOM, 0, PuzzleUtils.dpToPx(this.context, 55));
    }
}
