/*
 * Collects dialog text and a choice listener through chained setters, then hands itself to a new
 * AppDialog; title and footer have no setters here and stay null unless assigned within the
 * package.
 */
package org.galvevex;

import android.content.Context;

public class DialogBuilder {
    String title;
    String message;
    String footer;
    DialogChoiceListener listener;

    public AppDialog create(Context context) {
        return new AppDialog(context, this);
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setListener(DialogChoiceListener listener) {
        this.listener = listener;
        return this;
    }
}
