package org.galvevex;

import android.view.View;

/**
 * The bottom bar of an edit tool: cancel (onReapply) and apply (onCommit).
 */
public interface ViewEventListener {
    void onReapply(View v);

    void onCommit(View v);
}
