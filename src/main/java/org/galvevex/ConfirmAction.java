package org.galvevex;

/**
 * Told when a drawing begins, so the host can offer to apply or cancel it.
 */
public interface ConfirmAction {
    void onConfirm();
}
