package org.galvevex;

/**
 * Callback receiving the chosen edit mode, as ModeTabListener reports for each selected tab.
 */
public interface ModeListener {
    void onModeChanged(EditMode mode);
}
