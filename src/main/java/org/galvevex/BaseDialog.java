/*
 * Dialog base whose title, message, footer and choice listener are copied once from a
 * DialogBuilder at construction, so the builder must not be null and later builder changes do not
 * reach the dialog.
 */
package org.galvevex;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    protected DialogChoiceListener listener;
    protected String title;
    protected String message;
    protected String footer;

    public BaseDialog(Context context, int themeResId, DialogBuilder builder) {
        super(context, themeResId);
        this.listener = builder.listener;
        this.title = builder.title;
        this.message = builder.message;
        this.footer = builder.footer;
    }
}
