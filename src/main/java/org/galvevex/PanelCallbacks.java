package org.galvevex;

/**
 * ui operate callback
 *
 *
 */
public interface PanelCallbacks {

    /**
     * Lifecycle and action callbacks for a panel.
     */
    void onShow();

    void onDismiss();

    void onSelect();

    void onCancel();

    void onReset();

}
