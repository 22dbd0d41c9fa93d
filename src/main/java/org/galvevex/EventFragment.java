/*
 * Base fragment that holds an EditorEventListener and forwards EditorEvent values to it through
 * dispatchEvent; when no listener has been set, events are dropped without error. Subclasses read
 * the listener through getListener.
 */
package org.galvevex;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class EventFragment extends Fragment {
    EditorEventListener listener;
    Activity owner;

    public EditorEventListener getListener() {
        return this.listener;
    }

    public void setListener(EditorEventListener listener) {
        this.listener = listener;
    }

    /**
     * The activity whose pager holds this page.
     */
    public void setOwner(Activity owner) {
        this.owner = owner;
    }

    public void dispatchEvent(EditorEvent event) {
        if (this.listener != null) {
            this.listener.onEvent(event);
        }
    }
}
