package org.galvevex;

/**
 * Told when a sticker edit begins, so the host can offer to apply or cancel it.
 */
public interface CancelAction {
    void onCancel();
}
